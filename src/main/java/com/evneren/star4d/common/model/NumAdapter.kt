package com.evneren.star4d.common.model

import java.lang.reflect.Type
import unnamed.JsonDeserializationContext
import unnamed.JsonElement
import unnamed.JsonObject
import unnamed.JsonParseException
import unnamed.JsonPrimitive
import unnamed.JsonSerializationContext

class NumAdapter {
    /**
     * Accepts three shapes: an object with a "value" field, a bare number, or a numeric string
     * such as "12.5".
     */
    fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Num {
        return when {
            json.isJsonObject && json.asJsonObject.has("value") ->
                Num(json.asJsonObject.get("value")?.asDouble
                    ?: throw JsonParseException("Missing 'value' in Num object"))
            // Plain numeric JSON such as 12.5 is read directly.
            json.isJsonPrimitive && json.asJsonPrimitive.isNumber ->
                Num(json.asDouble)
            // A string that does not parse as a double is rejected instead of becoming zero.
            json.isJsonPrimitive && json.asJsonPrimitive.isString ->
                Num(json.asString.toDoubleOrNull()
                    ?: throw JsonParseException("Invalid numeric string: ${json.asString}"))
            else -> throw JsonParseException("Invalid type for Num: $json")
        }
    }

    /**
     * Always writes the object form, e.g. Num(3) becomes {"value":3.0}, which the first
     * deserialize branch reads back.
     */
    fun serialize(src: Num, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            addProperty("value", src.toDouble())
        }
    }
}
