/*
 * Wraps a string value with a type tag defaulting to "string".
 */
package app.network.api

class TypedStringValue(val stringValue: String, val type: String = "string")
