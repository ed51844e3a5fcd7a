/*
 * Builds arrays of multiple-choice practice rows from the database, either in stored order or
 * shuffled. The constructor creates a StudyGetMinutiaPracticeMultipleChoice for the practice name,
 * and every public reader goes through it. The table-name overloads first call
 * exercise_listNumber, which sets exercise_list from the attribute table's exercise_sum, capped at
 * the row count. The shuffled overload then picks that many distinct random row ids from an id
 * list shuffled by MixedOrderNumberS. Both shuffles use the same retry loop over a Random seeded
 * from the current time.
 */
package com.cyderex.broono.oo.study_tool;

import android.util.Log;

import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.MinutiaPracticeMultipleChoice_info;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaPracticeMultipleChoice;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaPracticeMultipleChoiceAttribute;

import java.util.Date;
import java.util.Random;

public class Tidy_Minutia_Practice_Multiple_Choice {

	public static final String TAG = "Study";

	// 获取目标数据库表中所有内容
	StudyGetMinutiaPracticeMultipleChoice studyGetMinutiaPracticeMultipleChoice;

	String practice_name;

	// 结果返回变量
	MinutiaPracticeMultipleChoice_info minutiaPracticeMultipleChoice_info[];
	MinutiaPracticeMultipleChoice_info[] minutiaPracticeMultipleChoice_infoS = null;

	// 乱序句子数组类型
	class mixedOrderNumberS {

		/**
		 * id is the 0-based position that later becomes a row id; number is set to the same value.
		 */
		int id;

		public mixedOrderNumberS() {
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		int number;
	}

	// 初始化内容选项
	public Tidy_Minutia_Practice_Multiple_Choice(String name, int tableNumber) {
		super();

		this.practice_name = name;

		init();
	}

	public void init() {

		getContent();

	}

	// 根据数据库名获得值
	public void getContent() {

		// Must run before any reader below, since they all use this object.
		studyGetMinutiaPracticeMultipleChoice = new StudyGetMinutiaPracticeMultipleChoice(practice_name);

	}

	public MinutiaPracticeMultipleChoice_info[] getMinutiaPracticeMultipleChoice_infoS() {
		return minutiaPracticeMultipleChoice_infoS;
	}

	public void setMinutiaPracticeMultipleChoice_infoS(MinutiaPracticeMultipleChoice_info[] practice_infoS) {
		this.minutiaPracticeMultipleChoice_infoS = practice_infoS;
	}

	// 生成顺序数组
	public MinutiaPracticeMultipleChoice_info[] InOrderMinutiaPracticeMultipleChoice_info() {
		Log.e(TAG, "进入 InOrderMinutiaPracticeMultipleChoice_info = ");

		// 从数据库中取出顺序内容
		MinutiaPracticeMultipleChoice_info[] temp = null;
		// Requires at least one row, because the log below reads element 0.
		temp = studyGetMinutiaPracticeMultipleChoice.minutiaPracticeMultipleChoice_infos();
		Log.e(TAG, "  InOrderMinutiaPracticeMultipleChoice_info = "
				+ studyGetMinutiaPracticeMultipleChoice.minutiaPracticeMultipleChoice_infos()[0].getResult_name());

		return temp;

	}

	// 根据表的名字获得整体表内容
	public MinutiaPracticeMultipleChoice_info[] InOrderMinutiaPracticeMultipleChoice_info(String minutiaPracticeChooseTableName) {
		// Updates exercise_list as a side effect; the log below reads element 0 of the no-argument
		// result, not of temp.
		exercise_listNumber(minutiaPracticeChooseTableName);
		Log.e(TAG, "进入 InOrderMinutiaPracticeMultipleChoice_info = ");

		// 从数据库中取出顺序内容
		MinutiaPracticeMultipleChoice_info[] temp = null;
		temp = studyGetMinutiaPracticeMultipleChoice.minutiaPracticeMultipleChoice_infos(minutiaPracticeChooseTableName);
		Log.e(TAG, "  InOrderMinutiaPracticeMultipleChoice_info = "
				+ studyGetMinutiaPracticeMultipleChoice.minutiaPracticeMultipleChoice_infos()[0].getResult_name());

		return temp;

	}

	// 将数据库中的数组完全打乱顺序

	public MinutiaPracticeMultipleChoice_info[] MixedOrderMinutiaPracticeMultipleChoice_info() {

		// 数组复制准备
		MinutiaPracticeMultipleChoice_info[] minutiaPracticeMultipleChoice_info = studyGetMinutiaPracticeMultipleChoice
				.minutiaPracticeMultipleChoice_infos();

		// Each slot i is filled by drawing random source indexes until one is non-null. The drawn
		// entry is then set to null in the fetched array, so no row is used twice. Every source
		// entry must be non-null, or the last slots can never be filled and the loop never ends.
		// Later slots take more retries as fewer entries remain.
		MinutiaPracticeMultipleChoice_info[] mixedSort_Practice_info = new MinutiaPracticeMultipleChoice_info[minutiaPracticeMultipleChoice_info.length];
		// 生成种子
		Random ran = new Random(new Date().getTime());
		// 随机数指示
		int randomIndex = 0;
		// 根据循环SIZE进行乱序排列
		for (int i = 0; i < minutiaPracticeMultipleChoice_info.length; i++) {
			// 随机取出一项并将原位置置空，直到取到未被取走的项
			while (mixedSort_Practice_info[i] == null) {
				randomIndex = ran.nextInt(minutiaPracticeMultipleChoice_info.length);
				if (minutiaPracticeMultipleChoice_info[randomIndex] != null) {
					mixedSort_Practice_info[i] = minutiaPracticeMultipleChoice_info[randomIndex];
					minutiaPracticeMultipleChoice_info[randomIndex] = null;
				}
				Log.e(TAG, "进入 mixedSort_Practice_info randomIndex= " + randomIndex);
			}

		}
		Log.e(TAG, "进入 mixedSort_Practice_info = end");
		return mixedSort_Practice_info;

	}

	// 随机选择指定数目，数目根据库名获得

	public MinutiaPracticeMultipleChoice_info[] MixedOrderMinutiaPracticeMultipleChoice_info(String practiceChooseTableName) {
		// 顺序列表行数
		exercise_listNumber(practiceChooseTableName);
		// 乱序ID组成数组
		mixedOrderNumberS numbersInMixedOrder[] = MixedOrderNumberS();

		// 数组复制准备
		MinutiaPracticeMultipleChoice_info[] mixedSort_Practice_info = new MinutiaPracticeMultipleChoice_info[exercise_list];

		// exercise_list never exceeds the row count after the cap in exercise_listNumber, so
		// numbersInMixedOrder[i] stays in range. Ids are 0-based while rows are fetched from 1,
		// hence getId()+1. Example: 10 rows and exercise_sum 5 give five distinct random row ids
		// from 1 to 10.
		for (int i = 0; i < exercise_list; i++) {

			mixedSort_Practice_info[i] = new MinutiaPracticeMultipleChoice_info();
			// 按乱序ID从数据库中取出内容
			mixedSort_Practice_info[i] = studyGetMinutiaPracticeMultipleChoice
					.getOneminutiaPracticeMultipleChoice_info(numbersInMixedOrder[i].getId() + 1);

			Log.e(TAG, "混合顺序 ngfjfufuyfnchgf tempMinutiaPracticeMultipleChoice_infoi = " + i + "getId= "
					+ numbersInMixedOrder[i].getId() + " == ");
			Log.e(TAG, " ngfjfufuyfnchgf tempMinutiaPracticeMultipleChoice_info = " + numbersInMixedOrder[i].getId()
					+ " == " + mixedSort_Practice_info[i]);

			// A missing row is only logged, and its slot is returned as null.
			if (mixedSort_Practice_info[i] == null) {
				Log.e(TAG, "sadfwefsadfwefasdfas tempMinutiaPracticeMultipleChoice_infoi = " + i + "getId= "
						+ numbersInMixedOrder[i].getId() + " == ");
				Log.e(TAG, " sadfwefsadfwefasdfas tempMinutiaPracticeMultipleChoice_info = "
						+ numbersInMixedOrder[i].getId() + " == 空");
			}

		}

		return mixedSort_Practice_info;

	}

	// 练习的行数，即读入多少行
	int exercise_list = 0;

	public int getExercise_list() {
		return exercise_list;
	}

	public void setExercise_list(int exercise_list) {
		this.exercise_list = exercise_list;
	}

	// 取得练习的数目
	public int exercise_listNumber(String minutiaPracticeChooseTableName) {

		try {
			exercise_list = new StudyGetMinutiaPracticeMultipleChoiceAttribute(minutiaPracticeChooseTableName)
					.minutiaPracticeMultipleChoiceAttribute_info()[0].getExercise_sum();

			// countNumber is the row count plus one. With exercise_sum 20 and countNumber 11, the
			// cap gives 10. With countNumber 20 it gives 19, because the test uses <=.
			int countNumber = studyGetMinutiaPracticeMultipleChoice.getCountNumber();
			// 预防句组数目大于数据库内容，取最小值（countNumber是行数加一）
			if (countNumber <= exercise_list) {
				exercise_list = countNumber - 1;
			}
			Log.e(TAG, "countNumber exercise_list=" + exercise_list);

			Log.e(TAG, "countNumber countNumber=" + countNumber);

		} catch (Exception e) {
			// On any exception, exercise_list keeps whatever value it holds at that point, and
			// that value is returned.
			e.printStackTrace();
		}

		return exercise_list;

	}

	// 获得所有的乱序组合
	private mixedOrderNumberS[] MixedOrderNumberS() {
		// 数据库中的内容数目
		int repository_list = studyGetMinutiaPracticeMultipleChoice.getCountNumber()-1;
		mixedOrderNumberS practiceNumberS[] = null;
		// Ids 0 to repository_list-1 are shuffled with the same take-and-null retry loop as above.
		// Each id appears exactly once in the result.
		practiceNumberS = new mixedOrderNumberS[repository_list];

		// 生成顺序编号

		for (int i = 0; i < repository_list; i++) {

			practiceNumberS[i] = new mixedOrderNumberS();

			practiceNumberS[i].setId(i);
			practiceNumberS[i].setNumber(i);

		}
		// 数组复制准备
		mixedOrderNumberS[] mixedSort_Practice_info = new mixedOrderNumberS[repository_list];
		// 生成种子
		Random ran = new Random(new Date().getTime());
		// 随机数指示
		int randomIndex = 0;
		// 根据循环SIZE进行乱序排列
		for (int i = 0; i < repository_list; i++) {
			// 随机取出一项并将原位置置空，直到取到未被取走的项
			while (mixedSort_Practice_info[i] == null) {
				randomIndex = ran.nextInt(repository_list);
				if (practiceNumberS[randomIndex] != null) {
					mixedSort_Practice_info[i] = practiceNumberS[randomIndex];
					practiceNumberS[randomIndex] = null;
				}
				Log.e(TAG, "进入 mixedSort_Practice_info randomIndex= " + randomIndex);
			}
		}
		return mixedSort_Practice_info;

	}

}
