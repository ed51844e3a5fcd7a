/*
 * Splits mixed Chinese, English and digit text into runs and wraps each run in a ReadText tagged
 * with a voicer name for speech. splitSentence cuts the text into runs, the three is-tests
 * classify a run by whether any match of their pattern occurs, and changeToArray combines those
 * tests for each run.
 */
package com.cyderex.broono.oo.util;

import android.util.Log;

import com.cyderex.broono.oo.study.attribute.ReadText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleDivideToSentence {
	public static final String TAG = "Study";// log日志


	/**
	 * 汉译英，把文章分成中文段、英文段和数字段
	 */
	public String[] splitSentence(String sentence) {
		// 获取中文、英文和数字片段。
		Pattern pattern = Pattern
				.compile("[\\u4e00-\\u9fa5\\s*,_.!，。！？、；：']+|[a-zA-Z\\s*,_.!']+|\\d+|（）");
		// Alternatives are tried left to right at each position: in "你好 world3" the first run
		// takes "你好 " (whitespace is in its class), then "world", then "3"; "（）" matches only as
		// that exact pair.
		Matcher matcher = pattern.matcher(sentence);
		List<String> result = new ArrayList<String>();
		while (matcher.find()) {
			result.add(matcher.group());
		}
		String[] words = result.toArray(new String[result.size()]);
		return words;
	}

	/**
	 * 汉译英，是否有中文。
	 */
	public boolean isChinese(String sentence) {
		// 获取中文汉字。
		Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5\\s*,_.!']+");
		// The class also holds whitespace and , _ . ! ' *, so a run made only of such marks, like
		// "." or " ", also counts as Chinese.
		Matcher matcher = pattern.matcher(sentence);
		List<String> result = new ArrayList<String>();
		while (matcher.find()) {
			result.add(matcher.group());
		}
		String[] words = result.toArray(new String[result.size()]);
		if (result.size() > 0) {
			System.out.println("words isChinese==[0]" + words[0]);
			System.out.println("result.size() ==" + result.size());
			if (words[0].length() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 汉译英，是否有英文。
	 */
	public boolean isEnglish(String sentence) {
		// 获取英文单词。
		Pattern pattern = Pattern.compile("[a-zA-Z]+");
		Matcher matcher = pattern.matcher(sentence);
		List<String> result = new ArrayList<String>();
		while (matcher.find()) {
			result.add(matcher.group());
		}
		String[] words = result.toArray(new String[result.size()]);

		if (result.size() > 0) {
			System.out.println("words ==[0]" + words[0]);
			System.out.println("result.size() ==" + result.size());
			if (words[0].length() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 汉译英，是否有数字。
	 */
	public boolean isNumber(String sentence) {
		// 获取数字。
		Pattern pattern = Pattern.compile("[0-9]+");
		// Only ASCII digits 0–9 count, so the run "3" from splitSentence passes.
		Matcher matcher = pattern.matcher(sentence);
		List<String> result = new ArrayList<String>();
		while (matcher.find()) {
			result.add(matcher.group());
		}
		String[] words = result.toArray(new String[result.size()]);
		if (result.size() > 0) {
			System.out.println("words ==[0]" + words[0]);
			System.out.println("result.size() ==" + result.size());
			if (words[0].length() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 汉译英，转换数组类型
	 */
	public ReadText[] changeToArray(String[] words) {
		// A run matching none of the three tests stays null: "（）" holds no character from any of
		// the patterns.
		ReadText[] readText = new ReadText[words.length];
		for (int i = 0; i < words.length; i++) {
			Log.e(TAG, "readText is?  " + i + " = " + words[i]);
			if (isChinese(words[i])) {
				Log.e(TAG, "readText isChinese  " + i + " = " + words[i]);
				if (words[i] != null) {
					readText[i] = new ReadText();
					readText[i].setText(words[i]);
					Log.e(TAG, "readText  " + i + " = " + words[i]);
					readText[i].setVoicer("xiaoyan");
				}
			}
			// Later tests overwrite earlier ones: "apple." passes isChinese through its dot, then
			// isEnglish replaces that entry with the "vimary" voicer.
			if (isEnglish(words[i])) {
				if (words[i] != null) {
					readText[i] = new ReadText();
					readText[i].setText(words[i]);
					readText[i].setVoicer("vimary");
				}
			}
			if (isNumber(words[i])) {
				if (words[i] != null) {
					readText[i] = new ReadText();
					readText[i].setText(words[i]);
					readText[i].setVoicer("xiaoyan");
				}
			}
		}
		return readText;
	}
	
	private boolean getChineseRatio (String sentence){
		char[] words = sentence.toCharArray();
		for(char word: words){
			isCnorEn(word);
		}
		return true;
	}
	
	
	/**
	 * Ranges are checked in order: 'A' (0x41) gives 2, 'Ω' (0x3A9) gives 1, and 'ā' (0x101), which
	 * lies between the two ranges, gives 3.
	 */
	static int isCnorEn(char c) {   
	    if (c >= 0x0391 && c <= 0xFFE5) {   
	        return 1;//中文字符   
	    }   
	    if (c >= 0x0000 && c <= 0x00FF) {   
	        return 2;//英文字符   
	    }   
	    return 3;
	}
	
	/**
	 * 判断字符串类型，目前总是返回1
	 */
	public int isCnOrEnOrother(String words) {
		return 1;
	}
}
