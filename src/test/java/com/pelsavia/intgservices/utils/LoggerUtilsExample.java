package com.pelsavia.intgservices.utils;

import java.util.Arrays;

/**
 * The Class LoggerUtilsExample.
 *
 */
public class LoggerUtilsExample {

    /**
     * The Enum Field. Each constant names a property of {@link Person}.
     */
    public enum Field {

        /** The id. */
        id,

        /** The name. */
        name
    }

    /**
     * The Class Person.
     */
    public static class Person {

        /** The id. */
        private final int id;

        /** The name. */
        private final String name;

        /**
         * Instantiates a new person.
         *
         * @param id the id
         * @param name the name
         */
        public Person(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Gets the id.
         *
         * @return the id
         */
        public int getId() {
            return id;
        }

        /**
         * Gets the name.
         *
         * @return the name
         */
        public String getName() {
            return name;
        }
    }

    /**
     * The main method.
     *
     * @param args the arguments
     */
    public static void main(String[] args) {
        LoggerUtils.printToLog("Pairs:", new FieldPair(Field.id, 12345),
                new FieldPair(Field.name, null));
        LoggerUtils.printToLog("One bean:", new Person(1, "Ada"));
        LoggerUtils.printToLog("A list of beans:",
                Arrays.asList(new Person(1, "Ada"), new Person(2, "Alan")), Field.id, Field.name);
    }
}
