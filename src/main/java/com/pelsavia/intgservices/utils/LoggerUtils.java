package com.pelsavia.intgservices.utils;

import java.beans.PropertyDescriptor;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class LoggerUtils.
 *
 */
public class LoggerUtils {

    /** The Constant logger. */
    protected static final Logger logger = LoggerFactory.getLogger(LoggerUtils.class);

    /** The Constant SEPARATOR. */
    private static final String SEPARATOR = System.getProperty("line.separator");

    /** The Constant PIPE. */
    private static final String PIPE = " | ";

    /** The Constant PLUS. */
    private static final String PLUS = "+";

    /** The Constant SPACE. */
    private static final String SPACE = " ";

    /**
     * Format string.
     *
     * @param value the value
     * @param width the width
     * @return the string
     */
    private static String formatString(String value, int width) {
        // Left-justifies and pads with spaces to width. Text is never cut, because width is the
        // longer of the name and the value.
        return String.format("%-" + width + "s", value);
    }

    /**
     * Gets the seperator line.
     *
     * @param length the length
     * @return the seperator line
     */
    private static String getSeperatorLine(int length) {
        // Yields "+" followed by length dashes. For example, a length of 7 gives "+-------".
        return PLUS + String.format("%" + length + "s", SPACE).replace(' ', '-');
    }

    /**
     * Prints the to log.
     *
     * @param description the description
     * @param fields the fields
     * @param values the values
     * @param separator the separator
     */
    private static void printToLog(String description, StringBuilder fields, StringBuilder values,
            StringBuilder separator) {
        // Nothing is logged when no columns were given or every column failed.
        if (fields.length() == 0 || values.length() == 0) {
            return;
        }

        StringBuilder table = new StringBuilder();
        table.append(description).append(SEPARATOR);
        // The leading space puts the "+" under the "|" of the opening " | ", so border corners
        // line up with cell dividers.
        table.append(SPACE).append(separator).append(PLUS).append(SEPARATOR);
        table.append(PIPE).append(fields).append(SEPARATOR);
        table.append(SPACE).append(separator).append(PLUS).append(SEPARATOR);
        table.append(PIPE).append(values).append(SEPARATOR);
        table.append(SPACE).append(separator).append(PLUS);

        // The whole table goes out as one info entry so its lines stay together.
        logger.info(table.toString());
    }

    /**
     * Prints the to log.
     *
     * @param description the description
     * @param fields the fields
     */
    public static void printToLog(String description, FieldPair... fields) {
        if (fields.length == 0) {
            return;
        }

        StringBuilder fieldsBuilder = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();
        StringBuilder sepBuilder = new StringBuilder();

        for (FieldPair f : fields) {
            String field = f.getKey().toString();
            Object val = f.getValue();
            if (val == null) {
                val = "null";
            }
            String value = val.toString();
            // Example: field "id" with value "12345" gives width 5, cells "id   " and "12345", and
            // separator "+-------".
            int width = Math.max(field.length(), value.length());

            fieldsBuilder.append(formatString(field, width)).append(PIPE);
            valuesBuilder.append(formatString(value, width)).append(PIPE);
            // The 2 covers the space on each side of a cell inside " | ", so each "+" falls under
            // a "|".
            sepBuilder.append(getSeperatorLine(width + 2));
        }
        printToLog(description, fieldsBuilder, valuesBuilder, sepBuilder);
    }

    /**
     * Prints the to log.
     *
     * @param description the description
     * @param domainObject the domain object
     */
    public static void printToLog(String description, Object domainObject) {
        // Java binds a single FieldPair argument here, so it is logged as a pair, not as a bean.
        if (domainObject instanceof FieldPair) {
            printToLog(description, new FieldPair[] { (FieldPair) domainObject });
            return;
        }
        // Bean introspection also lists the "class" property from getClass, so it appears as a
        // column.
        PropertyDescriptor[] desc = PropertyUtils.getPropertyDescriptors(domainObject.getClass());

        StringBuilder fieldsBuilder = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();
        StringBuilder sepBuilder = new StringBuilder();

        for (PropertyDescriptor d : desc) {
            try {
                String field = d.getName();
                // A write-only property has no read method, so this throws; the catch below drops
                // that column.
                Object value = d.getReadMethod().invoke(domainObject);
                if (value == null) {
                    value = "null";
                }
                String valueStr = value.toString();
                int width = Math.max(field.length(), valueStr.length());
                fieldsBuilder.append(formatString(field, width)).append(PIPE);
                valuesBuilder.append(formatString(valueStr, width)).append(PIPE);
                sepBuilder.append(getSeperatorLine(width + 2));
            }
            catch (Throwable e) {
                logger.error(e.getMessage());
            }
        }
        printToLog(description, fieldsBuilder, valuesBuilder, sepBuilder);
    }

    /**
     * Prints the to log.
     *
     * @param description the description
     * @param domainObject the domain object
     * @param fields the fields
     */
    public static void printToLog(String description, Object domainObject, FieldPair... fields) {
        StringBuilder fieldsBuilder = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();
        StringBuilder sepBuilder = new StringBuilder();

        for (FieldPair pair : fields) {
            try {
                String field = pair.getKey().toString();
                // Only the pair's key is used. Its value is ignored and the property is read from
                // the object instead.
                Object value = PropertyUtils.getProperty(domainObject, field);
                if (value == null) {
                    value = "null";
                }
                String valueStr = value.toString();
                int width = Math.max(field.length(), valueStr.length());
                fieldsBuilder.append(formatString(field, width)).append(PIPE);
                valuesBuilder.append(formatString(valueStr, width)).append(PIPE);
                sepBuilder.append(getSeperatorLine(width + 2)); // add 2 for spaces
            }
            catch (Throwable e) {
                logger.error(e.getMessage());
            }
        }
        printToLog(description, fieldsBuilder, valuesBuilder, sepBuilder);
    }

    /**
     * Prints the to log.
     *
     * @param description the description
     * @param object the object
     * @param fields the fields
     */
    public static void printToLog(String description, Object object, Enum<?>... fields) {
        StringBuilder fieldsBuilder = new StringBuilder();
        StringBuilder valuesBuilder = new StringBuilder();
        StringBuilder sepBuilder = new StringBuilder();

        for (Enum<?> field : fields) {
            try {
                // The enum's toString must name a readable property of the object, or the column
                // is dropped.
                Object value = PropertyUtils.getProperty(object, field.toString());
                if (value == null) {
                    value = "null";
                }
                String fieldStr = field.toString();
                String valueStr = value.toString();
                int width = Math.max(fieldStr.length(), valueStr.length());

                fieldsBuilder.append(formatString(fieldStr, width)).append(PIPE);
                valuesBuilder.append(formatString(valueStr, width)).append(PIPE);
                sepBuilder.append(getSeperatorLine(width + 2)); // add 2 for spaces
            }
            catch (Throwable e) {
                logger.error(e.getMessage());
            }
        }
        printToLog(description, fieldsBuilder, valuesBuilder, sepBuilder);
    }

    /**
     * Prints the to log.
     *
     * @param description the description
     * @param domainObjects the domain objects
     * @param fields the fields
     */
    public static void printToLog(String description, Set<?> domainObjects,
            Enum<?>... fields) {
        // Logs one table per element, each under the same description, in the set's iteration
        // order. An empty set logs nothing.
        for (Object object : domainObjects) {
            printToLog(description, object, fields);
        }
    }

    /**
     * Prints the to log.
     *
     * @param description the description
     * @param domainObjects the domain objects
     * @param fields the fields
     */
    public static void printToLog(String description, List<?> domainObjects,
            Enum<?>... fields) {
        // Logs one table per element, in list order. An empty list logs nothing.
        for (Object object : domainObjects) {
            printToLog(description, object, fields);
        }
    }
}
