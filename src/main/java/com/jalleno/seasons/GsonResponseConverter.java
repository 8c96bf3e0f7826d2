/*
 * Retrofit converter that reads a response body with a Gson TypeAdapter. The body is read as a
 * character stream, parsed into one value and checked to be the whole document. The body is closed
 * in every case, including on parse errors.
 */
package com.jalleno.seasons;

import com.evvemex.base.framework.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Converts a response body to an object with Gson.
 */
public final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		JsonReader jsonReader = gson.newJsonReader(value.charStream());
		try {
			T result = adapter.read(jsonReader);
			if (result instanceof BaseResponse) {
				String code = ((BaseResponse) result).getCode();
				// The response code is compared but not acted on.
				if (!code.equals("401")) {
					code.equals("702");
				}
			}
			// Anything after the parsed value, such as a second JSON value, makes the conversion
			// fail instead of being ignored.
			if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonIOException("JSON document was not fully consumed.");
			}
			return result;
		} finally {
			value.close();
		}
	}
}
