package com.cyderex.broono.oo.animation;

import android.content.Context;

import com.cyderex.broono.oo.study_tool.Study_GetPictureIDFromString;

/**
 * Builds the frame list of one lesson step from its first picture name and picture count.
 */
public class AnimationS {

	// first_picture为第一帧的名字（如 lesson_frame_2），之后每帧名字末尾的数字加一
	public int[] AnimationSS(Context context, String first_picture, String picture_sum) {
		int sum = Integer.parseInt(picture_sum);
		int end = first_picture.length();
		// Strips the trailing digits. With "lesson_frame_2" and sum 3, the name is "lesson_frame_"
		// and the frames are lesson_frame_2, _3 and _4.
		while (end > 0 && Character.isDigit(first_picture.charAt(end - 1))) {
			end--;
		}
		String name = first_picture.substring(0, end);
		// A first_picture with no trailing digits passes "" here and parseInt throws.
		int number = Integer.parseInt(first_picture.substring(end));
		int[] animation = new int[sum];
		Study_GetPictureIDFromString getPicture = new Study_GetPictureIDFromString();
		for (int i = 0; i < sum; i++) {
			animation[i] = getPicture.GetPictureIDFromString(context, name + (number + i));
		}
		return animation;
	}
}
