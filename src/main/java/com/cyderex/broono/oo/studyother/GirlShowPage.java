/*
 * Empty class with no fields or methods.
 */
package com.cyderex.broono.oo.studyother;

public class GirlShowPage {
}
