/*
 * Lets Gson read a Num from an object with a value field, a bare number or a numeric string. It
 * always writes a Num back as an object such as {"value": 3.0}, which the first read branch
 * accepts.
 */
package com.evneren.star4d.common.model

import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class NumAdapter : JsonDeserializer<Num>, JsonSerializer<Num> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Num {
        return when {
            // Checked first, so the object form produced by serialize round-trips.
            json.isJsonObject && json.asJsonObject.has("value") ->
                Num(json.asJsonObject.get("value")?.asDouble
                    ?: throw JsonParseException("Missing 'value' in Num object"))
            json.isJsonPrimitive && json.asJsonPrimitive.isNumber ->
                Num(json.asDouble)
            // Strings must parse as a double: "2.5" becomes 2.5, while "abc" raises
            // JsonParseException.
            json.isJsonPrimitive && json.asJsonPrimitive.isString ->
                Num(json.asString.toDoubleOrNull()
                    ?: throw JsonParseException("Invalid numeric string: ${json.asString}"))
            else -> throw JsonParseException("Invalid type for Num: $json")
        }
    }

    override fun serialize(src: Num, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            addProperty("value", src.toDouble())
        }
    }
}
