/*
 * Declares a class that has no fields, constructors or methods.
 */
package de.valremex.teambattle;

public class UpdateChecker {
}
