/*
 * Empty class with no fields, constructors or methods.
 */
package com.ellatra.aoquwawa.ui;

public class bb {
}
