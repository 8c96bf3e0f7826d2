/*
 * Static front end over hutool's ConverterRegistry for converting arbitrary values to common
 * types, enums, lists and maps. The ...Or methods pass ignoreException true to convertQuietly2, so
 * any conversion exception yields the supplied default. The plain to... methods call them with a
 * null default. The convertTo family passes false, so registry exceptions reach the caller. Enum,
 * collection and map conversions skip the registry and build a dedicated hutool converter on each
 * call.
 */
package com.jalleno.seasons;

import cn.hutool.core.convert.ConvertException;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.convert.impl.CollectionConverter;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.convert.impl.MapConverter;
import cn.hutool.core.lang.TypeReference;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeConverter {

	//----------------------------------------------------------------------------------------- toXXXOr
	public static <T> T toTypeOr(Type clazz, Object value, T defaultValue) {
		// If converting "abc" fails, toIntegerOr("abc", 5) gives 5, whether the registry returns
		// the default itself or throws and the catch substitutes it.
		return convertQuietly2(clazz, value, defaultValue, true);
	}

	public static String toStringOr(Object value, String defaultValue) {
		return toTypeOr(String.class, value, defaultValue);
	}

	public static BigDecimal toBigDecimalOr(Object value, BigDecimal defaultValue) {
		return toTypeOr(BigDecimal.class, value, defaultValue);
	}

	public static BigInteger toBigIntegerOr(Object value, BigInteger defaultValue) {
		return toTypeOr(BigInteger.class, value, defaultValue);
	}

	public static Boolean toBooleanOr(Object value, Boolean defaultValue) {
		return toTypeOr(Boolean.class, value, defaultValue);
	}

	public static Double toDoubleOr(Object value, Double defaultValue) {
		return toTypeOr(Double.class, value, defaultValue);
	}

	public static Float toFloatOr(Object value, Float defaultValue) {
		return toTypeOr(Float.class, value, defaultValue);
	}

	public static Long toLongOr(Object value, Long defaultValue) {
		return toTypeOr(Long.class, value, defaultValue);
	}

	public static Integer toIntegerOr(Object value, Integer defaultValue) {
		return toTypeOr(Integer.class, value, defaultValue);
	}

	public static Short toShortOr(Object value, Short defaultValue) {
		return toTypeOr(Short.class, value, defaultValue);
	}

	public static Byte toByteOr(Object value, Byte defaultValue) {
		return toTypeOr(Byte.class, value, defaultValue);
	}

	public static Character toCharacterOr(Object value, Character defaultValue) {
		return toTypeOr(Character.class, value, defaultValue);
	}

	public static Date toDateOr(Object value, Date defaultValue) {
		return toTypeOr(Date.class, value, defaultValue);
	}

	//----------------------------------------------------------------------------------------- to
	public static String[] toStringArray(Object value) {
		// Unlike the other to... methods, this one goes through convertTo, so a failed conversion
		// throws instead of returning null.
		return convertTo(String[].class, value);
	}

	public static BigDecimal toBigDecimal(Object value) {
		// With a null default, a failed conversion yields null rather than an exception.
		return toBigDecimalOr(value, null);
	}

	public static BigInteger toBigInteger(Object value) {
		return toBigIntegerOr(value, null);
	}

	public static Boolean toBoolean(Object value) {
		return toBooleanOr(value, null);
	}

	public static Double toDouble(Object value) {
		return toDoubleOr(value, null);
	}

	public static Float toFloat(Object value) {
		return toFloatOr(value, null);
	}

	public static Long toLong(Object value) {
		return toLongOr(value, null);
	}

	public static Integer toInteger(Object value) {
		return toIntegerOr(value, null);
	}

	public static Short toShort(Object value) {
		return toShortOr(value, null);
	}

	public static Byte toByte(Object value) {
		return toByteOr(value, null);
	}

	public static Character toCharacter(Object value) {
		return toCharacterOr(value, null);
	}

	public static Date toDate(Object value) {
		return toDateOr(value, null);
	}

	public static String toStringOrNull(Object value) {
		return toStringOr(value, null);
	}

	//-----------------------------------
	@SuppressWarnings("unchecked")
	public static <E extends Enum<E>> E toEnumOr(Class<E> clazz, Object value, E defaultValue) {
		// EnumConverter's convertQuietly supplies the default on failure; the unchecked cast is
		// needed because the converter is not typed to E.
		return (E) new EnumConverter(clazz).convertQuietly(value, defaultValue);
	}

	public static <E extends Enum<E>> E toEnum(Class<E> clazz, Object value) {
		return toEnumOr(clazz, value, null);
	}

	//----------------------------------------------------------------------------------------- by new converter
	public static Collection<?> toCollection(Class<?> collectionType, Class<?> elementType, Object value) {
		// A new converter is built on each call and given a null default, so failures follow
		// CollectionConverter's own handling rather than the quiet path of convertQuietly2.
		CollectionConverter converter = new CollectionConverter(collectionType, elementType);
		return converter.convert(value, null);
	}

	public static <T> List<T> toList(Class<T> elementType, Object value) {
		// Passing ArrayList.class as the collection type is what lets the cast to List hold.
		return (List<T>) toCollection(ArrayList.class, elementType, value);
	}

	public static <K, V> Map<K, V> toMap(Class<K> keyType, Class<V> valueType, Object value) {
		// Produces a HashMap whose keys and values are converted to the given types.
		MapConverter mapConverter = new MapConverter(HashMap.class, keyType, valueType);
		return (Map<K, V>) mapConverter.convert(value, null);
	}

	//----------------------------------------------------------------------------------------- by new converter
	/**
	 * 类型转换<br>
	 * @param type 类型
	 * @param value 值
	 * @param defaultValue 默认值
	 * @return 转换后的值
	 * @throws ConvertException 转换失败时
	 */
	public static <T> T convertToOr(Class<T> type, Object value, T defaultValue) throws ConvertException {
		// The cast to Type selects the Type overload below; without it this method would call
		// itself.
		return convertToOr((Type) type, value, defaultValue);
	}

	public static <T> T convertToOr(Type type, Object value, T defaultValue) throws ConvertException {
		return convertQuietly2(type, value, defaultValue, false);
	}

	public static <T> T convertTo(Class<T> type, Object value) throws ConvertException {
		// As above, the cast to Type routes the call to the Type overload instead of back to this
		// method.
		return convertTo((Type) type, value);
	}

	public static <T> T convertTo(Type type, Object value) throws ConvertException {
		return convertToOr(type, value, null);
	}

	public static <T> T convertTo(TypeReference<T> tTypeReference, Object value) throws ConvertException {
		// TypeReference carries a generic type, such as List<String>, that a Class literal cannot
		// express.
		return convertToOr(tTypeReference.getType(), value, null);
	}

	//-----------------------------------------------------------------------------------------
	public static <T> T convertQuietly2(Type type, Object value, T defaultValue, boolean ignoreException) {
		T result;
		// Uses the shared registry singleton, so any custom converters registered on it elsewhere
		// apply here too.
		ConverterRegistry converterRegistry = ConverterRegistry.getInstance();
		try {
			result = converterRegistry.convert(type, value, defaultValue);
		} catch (Exception e) {
			if (ignoreException) {
				result = defaultValue;
			} else {
				// The rethrow compiles because convert declares no checked exception; any
				// RuntimeException, including ConvertException, reaches the caller unchanged.
				throw e;
			}
		}

		return result;
	}
}
