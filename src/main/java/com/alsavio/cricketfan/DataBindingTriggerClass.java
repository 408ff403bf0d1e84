/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.alsavio.cricketfan;

public class DataBindingTriggerClass {
}
