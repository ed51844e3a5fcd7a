/*
 * Turns the question records that Tidy_Minutia_Practice_Multiple_Choice yields for a content name
 * into Minutia_practice_Multiple_Topic_info topics. In both builders, Exercise_method 1 calls
 * initInorder on each topic and any other value calls initMixedOrder. getTopic always builds from
 * the in-order list, passes the array through MixedOrderTopics when Option_InOrder is not 1, and
 * then caps the result at the exercise_sum read by exercise_listNumber. getTopicS instead picks
 * the in-order or mixed-order list by Option_InOrder, passing attribute_name, and returns its
 * array uncapped. Both overwrite the shared topics field, which getTopics later returns.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

import android.util.Log;

import com.cyderex.broono.oo.study_db.StudyGetMinutiaPracticeMultipleChoiceAttribute;
import com.cyderex.broono.oo.study_tool.Tidy_Minutia_Practice_Multiple_Choice;

/**
 * Builds the topic array for one practice session; each call builds topics afresh, allocating it
 * on its first topic.
 */
public class Minutia_Practice_Multiple_Choice_Exercise_info {
    /**
     * Log tag for the Log.e calls in getTopic and getTopicS.
     */
    public static final String TAG = "Study";
    /**
     * Changed only through setFinish; nothing else in this class reads or sets it.
     */
    boolean Finish = false;
    /**
     * Written by getTopic, getTopicS and setTopics; after getTopic it holds the full array even
     * when a shorter copy was returned.
     */
    Minutia_practice_Multiple_Topic_info[] topics;
    String attribute_name;

    public void setFinish(boolean finish) {
        Finish = finish;
    }

    public boolean isFinish() {
        return Finish;
    }

    public void setTopics(Minutia_practice_Multiple_Topic_info[] topics) {
        this.topics = topics;
    }

    public Minutia_practice_Multiple_Topic_info[] getTopics() {
        return topics;
    }


    /**
     * Every branch builds a fresh Tidy_Minutia_Practice_Multiple_Choice from Content_name and
     * Option_method and wraps each element of InOrderMinutiaPracticeMultipleChoice_info() in a
     * topic. That list method is called again on each loop test, each element access and the
     * allocation, rather than being held in a local. Option_InOrder other than 1 also sends the
     * filled array through MixedOrderTopics before the cap below.
     */
    public Minutia_practice_Multiple_Topic_info[] getTopic(String Content_name, int Option_method, int Option_InOrder, int Exercise_method, String attribute_name) {//需要做更完备地乱序
        Tidy_Minutia_Practice_Multiple_Choice tidy_minutia_practice_multiple_choice;
        this.attribute_name = attribute_name;
        topics = null;
        if (Option_InOrder == 1) {
            if (Exercise_method == 1) {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                for (int i = 0; i < tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info().length; i++) {
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info()[i]);
                    topic_info.initInorder();
                    // topics was cleared above, so this call's array fits this call's source.
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info().length];
                    }
                    topics[i] = topic_info;
                }
            } else {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                for (int i = 0; i < tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info().length; i++) {
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info()[i]);
                    topic_info.initMixedOrder();
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info().length];
                    }
                    topics[i] = topic_info;
                }
            }
        } else {
            if (Exercise_method == 1) {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                for (int i = 0; i < tidy_minutia_practice_multiple_choice.MixedOrderMinutiaPracticeMultipleChoice_info().length; i++) {
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info()[i]);
                    topic_info.initInorder();
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info().length];
                    }
                    topics[i] = topic_info;
                }
            } else {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                for (int i = 0; i < tidy_minutia_practice_multiple_choice.MixedOrderMinutiaPracticeMultipleChoice_info().length; i++) {
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info()[i]);
                    topic_info.initMixedOrder();
                    // Logged once per topic in this branch.
                    Log.e(TAG, "进入 initMixedOrder = 1");
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info().length];
                    }
                    topics[i] = topic_info;
                }
            }
            // A new Minutia_practice_Multiple_Topic_info is used only to reorder; its result
            // replaces topics, so the cap below keeps the first entries of the reordered array.
            topics = new Minutia_practice_Multiple_Topic_info().MixedOrderTopics(topics);
        }
        // 超过设定的习题数量时只取前面的部分
        if(topics.length>exercise_listNumber(attribute_name)){
            // With 12 topics and an exercise_sum of 5, a 5-slot array receives topics[0] to
            // topics[4]. When exercise_listNumber falls back to 0, any nonempty result becomes an
            // empty array.
            Minutia_practice_Multiple_Topic_info[] Topics= new Minutia_practice_Multiple_Topic_info[exercise_listNumber(attribute_name)];
            // exercise_listNumber queries storage on every call: once for the test, once for the
            // size and once per loop test here.
            for(int i=0;i<exercise_listNumber(attribute_name);i++){
                Topics[i]=topics[i];
            }
            return Topics;
        }else{
            // Not over the limit, the field's own array is returned, so it is the same array
            // getTopics hands out.
            return topics;
        }

    }

    /**
     * The list method is chosen by Option_InOrder, in-order for 1 and mixed-order otherwise, each
     * called with attribute_name. Its result is stored into the Tidy object with
     * setMinutiaPracticeMultipleChoice_infoS before the loop reads it back. No exercise_sum cap is
     * applied, and if the loop walks no elements null is returned.
     */
    public Minutia_practice_Multiple_Topic_info[] getTopicS(String Content_name, int Option_method, int Option_InOrder, int Exercise_method, String attribute_name) {//需要做更完备地乱序
        Tidy_Minutia_Practice_Multiple_Choice tidy_minutia_practice_multiple_choice;
        this.attribute_name = attribute_name;
        topics = null;
        if (Option_InOrder == 1) {
            if (Exercise_method == 1) {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                // Fetched once and stored, so the loop reads it back through
                // getMinutiaPracticeMultipleChoice_infoS instead of calling
                // InOrderMinutiaPracticeMultipleChoice_info again.
                tidy_minutia_practice_multiple_choice.setMinutiaPracticeMultipleChoice_infoS(tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info(attribute_name));
                for (int i = 0; i < tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS().length; i++) {
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS()[i]);
                    topic_info.initInorder();
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS().length];
                    }
                    topics[i] = topic_info;
                }
            } else {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                tidy_minutia_practice_multiple_choice.setMinutiaPracticeMultipleChoice_infoS(tidy_minutia_practice_multiple_choice.InOrderMinutiaPracticeMultipleChoice_info(attribute_name));
                for (int i = 0; i < tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS().length; i++) {
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS()[i]);
                    topic_info.initMixedOrder();
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS().length];
                    }
                    topics[i] = topic_info;
                }
            }
        } else {
            if (Exercise_method == 1) {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                tidy_minutia_practice_multiple_choice.setMinutiaPracticeMultipleChoice_infoS(tidy_minutia_practice_multiple_choice.MixedOrderMinutiaPracticeMultipleChoice_info(attribute_name));
                for (int i = 0; i < tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS().length; i++) {
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS()[i]);
                    topic_info.initInorder();
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS().length];
                    }
                    topics[i] = topic_info;
                }
            } else {
                tidy_minutia_practice_multiple_choice = new Tidy_Minutia_Practice_Multiple_Choice(Content_name, Option_method);
                tidy_minutia_practice_multiple_choice.setMinutiaPracticeMultipleChoice_infoS(tidy_minutia_practice_multiple_choice.MixedOrderMinutiaPracticeMultipleChoice_info(attribute_name));
                // This branch walks getExercise_list() elements instead of the array length, and
                // sizes topics by that same count.
                int InOrderMinutiaPracticeMultipleChoice_number = tidy_minutia_practice_multiple_choice.getExercise_list();
                Log.e(TAG, "进入 InOrderMinutiaPracticeMultipleChoice_number = " + InOrderMinutiaPracticeMultipleChoice_number);
                for (int i = 0; i < InOrderMinutiaPracticeMultipleChoice_number; i++) {
                    Log.e(TAG, " sdfsadwe = " + i);
                    // Logging only; control goes on to the topic constructor below either way.
                    if (tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS()[i] == null) {
                        Log.e(TAG, " sdfsadwe = kong" + i);
                    }
                    Minutia_practice_Multiple_Topic_info topic_info = new Minutia_practice_Multiple_Topic_info(tidy_minutia_practice_multiple_choice.getMinutiaPracticeMultipleChoice_infoS()[i]);
                    topic_info.initMixedOrder();
                    Log.e(TAG, "进入 initMixedOrder = 1");
                    if (topics == null) {
                        topics = new Minutia_practice_Multiple_Topic_info[InOrderMinutiaPracticeMultipleChoice_number];
                    }
                    topics[i] = topic_info;
                }
            }
            new Minutia_practice_Multiple_Topic_info();
        }
        return topics;
    }

    /**
     * Reads getExercise_sum from the first record that a new
     * StudyGetMinutiaPracticeMultipleChoiceAttribute returns for attribute_name, so every call
     * repeats the lookup. Any exception, such as an empty result array, is printed and turned into
     * 0.
     */
    public int exercise_listNumber(String attribute_name) {
        int exercise_sum;
        try {
            exercise_sum = new StudyGetMinutiaPracticeMultipleChoiceAttribute(attribute_name).minutiaPracticeMultipleChoiceAttribute_info()[0].getExercise_sum();
        } catch (Exception e) {
            e.printStackTrace();
            exercise_sum = 0;
        }
        return exercise_sum;
    }
}
