/*
 * Declares an empty class with no fields or methods.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

public class Minutia_Practice_multiple_choice_Option_order_info {

}
