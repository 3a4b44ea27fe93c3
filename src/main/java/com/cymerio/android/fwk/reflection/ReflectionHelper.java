package com.cymerio.android.fwk.reflection;

import com.cymerio.android.fwk.FwkConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Helper to deal with reflection.
 */
public class ReflectionHelper implements FwkConstants {

	//------------------------------------------------------------------
	// CONSTANTS - Public
	//------------------------------------------------------------------
	public static final String GET_METHOD_PREFIX = "get";
	public static final String SET_METHOD_PREFIX = "set";
	public static final String IS_METHOD_PREFIX = "is";

	//------------------------------------------------------------------
	// CONSTANTS - Private
	//------------------------------------------------------------------
	private static List<String> EXCLUDED_FIELDS_NAMES = new ArrayList<String>();
	static {
		// Names skipped by every scan below, whatever prefix or excluded types are given.
		EXCLUDED_FIELDS_NAMES.add("$jacocoData");
		EXCLUDED_FIELDS_NAMES.add("$change");
		EXCLUDED_FIELDS_NAMES.add("serialVersionUID");
		EXCLUDED_FIELDS_NAMES.add("shadow$_klass_"); // only used in Android environment...
		EXCLUDED_FIELDS_NAMES.add("shadow$_monitor_"); // only used in Android environment...
	}

	//------------------------------------------------------------------
	// METHODS - Public
	//------------------------------------------------------------------
	/**
	 * Return the values of the fields that are defined in a class.
	 * @param excludedTypes
	 * 		The types of fields that must NOT be returned. 
	 */
	public static Map<String, Object> getFieldsValues(final Class<?> targetClass, final Class<?>... excludedTypes) throws Exception {
		return getFieldsValues(targetClass, null, excludedTypes);
	}

	/**
	 * Return the values of the public static fields that are accessible from a class.
	 * @param fieldNamePrefix
	 * 		The lookup prefix for the fields names. 
	 * @param excludedTypes
	 * 		The types of fields that must NOT be returned.  
	 */
	public static Map<String, Object> getFieldsValues(final Class<?> targetClass, final String fieldNamePrefix, final Class<?>... excludedTypes) throws Exception {
		// A TreeMap keeps the result sorted by field name.
		final Map<String, Object> fieldsValues = new TreeMap<String, Object>(); 		
		// Scan all fields in the current class, except the excluded ones.
		for (Field aField : targetClass.getFields()) {
			try {
				// getFields() lists only public fields, inherited ones and interface constants
				// included; the prefix test is case sensitive.
				if (!EXCLUDED_FIELDS_NAMES.contains(aField.getName())
						&& !isExcludedType(aField.getType(), excludedTypes)
						&& (fieldNamePrefix == null || aField.getName().startsWith(fieldNamePrefix))) {
					// Only static fields can be read with a null target; an instance field throws
					// here and is dropped by the catch below.
					fieldsValues.put(aField.getName(), aField.get(null));
				}
			} catch (Exception e) {
				// nothing to do we just ignore this field!
				
			}
		}

		return fieldsValues;
	}

	/**
	 * Return the fields that are defined in a class and its super classes.
	 * @param excludedTypes
	 * 		The types of fields that must NOT be returned. 
	 */
	public static List<Field> getFields(final Class<?> targetClass, final Class<?>... excludedTypes) throws Exception {
		return getFields(targetClass, null, excludedTypes);
	}

	/**
	 * Return the fields that are defined in a class and its super classes.
	 * The super classes fields are collected recursively, with the same filtering.
	 * @param fieldNamePrefix
	 * 		The lookup prefix for the fields names. 
	 * @param excludedTypes
	 * 		The types of fields that must NOT be returned.  
	 */
	public static List<Field> getFields(final Class<?> targetClass, final String fieldNamePrefix, final Class<?>... excludedTypes) throws Exception {
		final List<Field> fields = new ArrayList<Field>();
		// Superclass fields are added first, so the list runs from the root class down. The
		// recursion stops where getSuperclass() returns null, at Object or for an interface.
		if (targetClass.getSuperclass() != null) {
			fields.addAll(getFields(targetClass.getSuperclass(), fieldNamePrefix, excludedTypes));
		}

		// Declared fields include private ones; a caller that reads or writes them needs
		// setAccessible(true) first.
		Field[] targetClassFields = targetClass.getDeclaredFields();
		for (Field aField : targetClassFields) {
			 try {
				if (!EXCLUDED_FIELDS_NAMES.contains(aField.getName())
						&& !isExcludedType(aField.getType(), excludedTypes)
						&& (fieldNamePrefix == null || aField.getName().startsWith(fieldNamePrefix))) {
					fields.add(aField);
				}
			} catch (Exception e) {
				// nothing to do we just ignore this field!
				
			}
		}
		return fields;
	}

	/**
	 * Return the specified method from a class.
	 * @param targetClass
	 * 		The target class. 
	 * @param fieldName
	 * 		The name of the field, which value is managed through the method. 
	 * @param methodPrefix
	 * 		The prefix used to form the method name. Usually 'get', 'set' or 'is'.
	 * @param parameterTypes
	 * 		The parameters types of the method.	  
	 */
	public static Method getMethod(final Class<?> targetClass, final String fieldName, final String methodPrefix, final Class<?>... parameterTypes) throws Exception {
		// Only the first letter is capitalised: field "name" with prefix "get" gives "getName". An
		// empty field name makes substring throw.
		final String methodName = methodPrefix + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
		// Finds only public methods, inherited ones included, and throws NoSuchMethodException
		// when none matches.
		return targetClass.getMethod(methodName, parameterTypes);
	}

	//------------------------------------------------------------------
	// METHODS - Private
	//------------------------------------------------------------------
	/**
	 * Check if a type is compatible with the one of the excluded types.
	 * @param typeToCheck
	 * 		The type that has to be checked against the excluded types. 
	 */
	private static boolean isExcludedType(Class<?> typeToCheck, Class<?>[] excludedTypes) {
		boolean isExcluded = false;
		// A null array means nothing is excluded. A varargs call with no types passes an empty
		// array and ends the same way.
		if (excludedTypes == null) {
			return isExcluded; // no excluded type.
		}
		
		for (Class<?> excludedType : excludedTypes) {
			// isAssignableFrom also excludes subclasses and implementations of an excluded type,
			// not just exact matches.
			if (excludedType.isAssignableFrom(typeToCheck)) {
				// an excluded type has been found!
				isExcluded = true;
				break;
			}
		}
		
		return isExcluded;
	}
}
