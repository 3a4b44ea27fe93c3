package com.cymerio.android.mock;

import com.cymerio.android.data.AbstractData;
import com.cymerio.android.fwk.reflection.ReflectionHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Define the mock utilities for all the data that have to be tested.
 *
 */
public abstract class AbstractMockManager {

    //------------------------------------------------------------------
	// CONSTANTS - Private
	//------------------------------------------------------------------
    private static final String DEFAULT_CONSTANTS_PREFIX = "DEFAULT_";
    private static final String CONSTANTS_SEPARATOR = "_";

    /**
     * Field names that createMock never fills and getFields never returns, on top of those
     * ReflectionHelper already skips.
     */
    private static List<String> EXCLUDED_FIELDS_NAMES = new ArrayList<String>();
    static {
        EXCLUDED_FIELDS_NAMES.add("id");
    }

    //------------------------------------------------------------------
	// METHODS - Public
	//------------------------------------------------------------------
    /**
     * Create the object, which class is defined. The default values provided are the one found
     * in the interface passed as parameter.
     *
     * @param objectClass
     *              The class for which an object has to be instantiated.
     * @param defaultConstants
     *              The interface that defines the default values.
     *
     * @return The object with all its default field values set.
     */
    public static Object createMock(final Class objectClass,
                                                                final Class defaultConstants) throws Exception {
        // Needs an accessible no-argument constructor; newInstance fails otherwise.
        Object objectToCreate = objectClass.newInstance();
        Map<String, Object> defaultValues = getDefaultConstantsValues(defaultConstants);

        Object defaultValue = null;
        for (Field field : getFields(objectClass)) {
            // Declared fields may be private; without this, set() throws IllegalAccessException.
            field.setAccessible(true); // needs to be set.
            // The key is the constant name: field "firstName" looks up "DEFAULT_FIRST_NAME". A
            // field with no matching constant is set to null, which throws for a primitive field.
            defaultValue = defaultValues.get(getDefaultConstantName(field));
            field.set(objectToCreate, defaultValue);
        }

        return objectToCreate;
    }

    /**
     * Return the default values defined for all the attributes of the defined class,
     * ie. the constants fields named as follows: DEFAULT_FIELDNAME.
     *
     * @param defaultConstantsClass
     *              The class for which default values shall exists.
     */
    public static Map<String, Object> getDefaultConstantsValues(final Class<?> defaultConstantsClass) throws Exception {
        // Only public static fields whose name starts with "DEFAULT_" are read. The keys keep that
        // prefix.
        return ReflectionHelper.getFieldsValues(defaultConstantsClass,
                                                                            DEFAULT_CONSTANTS_PREFIX,
                                                                            AbstractData.class);
    }

    /**
     * Return the fields defined in a class. The AbstractData class is considered
     * as an excluded type.
     *
     * @param objectClass
     *		The class for which fields have to be found.
     */
    public static List<Field> getFields(final Class<?> objectClass) throws Exception {
        List<Field> fields = new ArrayList<Field>();
        // Fields typed AbstractData or any subtype are left out of the class's own fields.
        for (Field aField : ReflectionHelper.getFields(objectClass, AbstractData.class)) {
            // This name filter applies to every field returned, superclass fields included.
            if (EXCLUDED_FIELDS_NAMES.contains(aField.getName())) {
                continue;
            }
            fields.add(aField);
        }

        return fields;
    }

    /**
     * Collect all the values associated with the default constants field.
     *
     * @param defaultConstantsInterface
     *              The interface that defines the default values for all the fields that have to be checked.
     *
     * @return The map of all the values associated with the default constants field. The key defines the
     *              field name (with the DEFAULT_ prefix) and the Object is the associated value.
     */
    public static Map<String, Object> getFieldsValues(final Class<?> defaultConstantsInterface) throws Exception {
        return ReflectionHelper.getFieldsValues(defaultConstantsInterface,
                                                                                DEFAULT_CONSTANTS_PREFIX,
                                                                                AbstractData.class);
    }

    /**
     * Remove a field in the list of fields to check.
     *
     * @param fieldName
     *              The name of the field to remove.
     * @param fields
     *              The current list of fields to check.
     * @param fieldsValues
     *              The fields values of the fields that have to be checked.
     */
    public static void removeField(final String fieldName,
                                    final List<Field> fields,
                                        final Map<String, String> fieldsValues) throws Exception {
        // Iterates over a copy so that removing from fields does not disturb the loop. Only the
        // first field with that name is removed.
        for (Field currentField : new ArrayList<Field>(fields)) {
            if (currentField.getName().equals(fieldName)) {
                fields.remove(currentField);
                // The keys of fieldsValues are the DEFAULT_ constant names, not the field names.
                fieldsValues.remove(getDefaultConstantName(currentField));
                break;
            }
        }
    }

    /**
     * Return the value associated with the specified field for the specified
     * object. The value is retrieved by calling the right get or is method.
     *
     * @param adaptableObject
     *              The object to adapt.
     * @param field
     *              The field to read.
     *
     * @return The field that will hold the value read from the field of the data to adapt.
     */
    public static String getFieldValue(final Object adaptableObject,
                                        final Field field) throws Exception {
        // Only primitive boolean maps to "is", because its simple name is "boolean". A Boolean
        // wrapper field uses "get".
        final String objectGetMethodPrefix = (field.getType().getSimpleName().equals(Boolean.TYPE.getSimpleName())) ?
                                                            ReflectionHelper.IS_METHOD_PREFIX : ReflectionHelper.GET_METHOD_PREFIX;
        // The getter must be public and take no arguments: a boolean field "active" calls
        // isActive().
        final Object fieldValue = ReflectionHelper.getMethod(adaptableObject.getClass(),
                                                                field.getName(),
                                                                objectGetMethodPrefix).invoke(adaptableObject);
        // A null getter result is reported as a failure rather than returned.
        if (fieldValue == null) {
           throw new Exception("No value found for the field '" + field.getName() + "'!");
        }

        return fieldValue.toString();
    }

    /**
     * Return the name of the default constant for a field name. The default name is defined by default
     * defined in the mock file associated with the data for which the field name is checked for validity:
     * DEFAULT_ + FIELD_NAME.
     *
     * @param field
     *      The field which name is required.
     */
    public static String getDefaultConstantName(final Field field) {
        StringBuilder builder = new StringBuilder();
        builder.append(DEFAULT_CONSTANTS_PREFIX);

        // Field name is using Camel Format (ie. firstName) but we want to create the corresponding
        // constant name that is based on the upper case format with underscore (ie. FIRST_NAME) for
        // upper case characters. So first char is kept with uppercase char but all other uppercase
        // characters are prefix with an underscore.
        String fieldName = field.getName();
        char fieldNameChar;
        // Each ASCII capital gets a separator before it; digits and other characters pass through
        // unchanged. "streetAddress" gives "DEFAULT_STREET_ADDRESS" and "line2" gives
        // "DEFAULT_LINE2". A leading capital also gets one: "Name" gives "DEFAULT__NAME".
        for (int i = 0; i < fieldName.length(); i++) {
            fieldNameChar = fieldName.charAt(i);
            if (('A' <= fieldNameChar) && (fieldNameChar <= 'Z')) {
                builder.append(CONSTANTS_SEPARATOR);
            }
            builder.append(fieldNameChar);
        }

        // Upper-casing runs after the separators are placed, so it cannot add new ones.
        return builder.toString().toUpperCase(Locale.ROOT);
    }
}
