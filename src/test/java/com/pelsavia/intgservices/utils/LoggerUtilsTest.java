package com.pelsavia.intgservices.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.pelsavia.intgservices.utils.LoggerUtilsExample.Field;
import com.pelsavia.intgservices.utils.LoggerUtilsExample.Person;

/**
 * The Class LoggerUtilsTest.
 *
 */
class LoggerUtilsTest {

    /** The Enum Missing. Names no property of {@link Person}. */
    enum Missing {
        age
    }

    /** The Class WriteOnly. Its "secret" property has a setter and no getter. */
    public static class WriteOnly extends Person {

        /** Instantiates a new write only. */
        public WriteOnly() {
            super(1, "Ada");
        }

        /** Sets the secret. @param secret the secret */
        public void setSecret(String secret) {
        }
    }

    /** The logger of LoggerUtils. */
    private final Logger logger = (Logger) LoggerFactory.getLogger(LoggerUtils.class);

    /** The appender that captures what it logs. */
    private final ListAppender<ILoggingEvent> appender = new ListAppender<>();

    /** Attaches the appender. */
    @BeforeEach
    void attach() {
        appender.start();
        logger.addAppender(appender);
    }

    /** Detaches the appender. */
    @AfterEach
    void detach() {
        logger.detachAppender(appender);
    }

    /** The messages logged at a level. @param level the level @return the messages */
    private List<String> logged(Level level) {
        return appender.list.stream().filter(e -> e.getLevel() == level)
                .map(ILoggingEvent::getFormattedMessage).collect(Collectors.toList());
    }

    /** A table as LoggerUtils logs it, from its description, border and two rows. */
    private static String table(String description, String border, String header, String values) {
        return String.join(System.lineSeparator(), description, border, header, border, values,
                border);
    }

    /** A table of pairs, with widths from the longer of name and value; null logs as "null". */
    @Test
    void logsPairs() {
        LoggerUtils.printToLog("Pairs:", new FieldPair(Field.id, 12345),
                new FieldPair(Field.name, null));
        assertEquals(List.of(table("Pairs:", " +-------+------+", " | id    | name | ",
                " | 12345 | null | ")), logged(Level.INFO));
    }

    /** No pairs logs nothing. */
    @Test
    void logsNothingWithoutPairs() {
        LoggerUtils.printToLog("None:");
        assertTrue(appender.list.isEmpty());
    }

    /** Asserts that a table's lines hold a column of a name and value, wherever it stands. */
    private static void assertColumn(String[] rows, String name, String value) {
        int width = Math.max(name.length(), value.length());
        int at = rows[2].indexOf(" | " + String.format("%-" + width + "s", name) + " | ");
        assertTrue(at >= 0, name);
        assertEquals(at, rows[4].indexOf(" | " + String.format("%-" + width + "s", value) + " | "));
        assertEquals("+" + "-".repeat(width + 2) + "+", rows[1].substring(at + 1, at + width + 5));
    }

    /** Asserts the one table logged for a Person bean of a type: its class, id and name columns. */
    private void assertBeanTable(Class<?> type) {
        List<String> tables = logged(Level.INFO);
        assertEquals(1, tables.size());
        String[] rows = tables.get(0).split(System.lineSeparator());
        assertEquals(6, rows.length);
        assertEquals("Bean:", rows[0]);
        assertEquals(rows[1], rows[3]);
        assertEquals(rows[1], rows[5]);
        assertEquals(4, rows[1].chars().filter(c -> c == '+').count());
        assertColumn(rows, "class", type.toString());
        assertColumn(rows, "id", "1");
        assertColumn(rows, "name", "Ada");
    }

    /** Every readable property of a bean, the class included. */
    @Test
    void logsBean() {
        LoggerUtils.printToLog("Bean:", new Person(1, "Ada"));
        assertBeanTable(Person.class);
        assertTrue(logged(Level.ERROR).isEmpty());
    }

    /** A write-only property's column is dropped with an error; the rest still logs. */
    @Test
    void dropsWriteOnlyProperty() {
        LoggerUtils.printToLog("Bean:", new WriteOnly());
        assertBeanTable(WriteOnly.class);
        assertFalse(logged(Level.INFO).get(0).contains("secret"));
        assertEquals(1, logged(Level.ERROR).size());
    }

    /** The chosen properties, read from the bean; null logs as "null". */
    @Test
    void logsChosenProperties() {
        LoggerUtils.printToLog("Person:", new Person(7, null), Field.name, Field.id);
        assertEquals(List.of(table("Person:", " +------+----+", " | name | id | ",
                " | null | 7  | ")), logged(Level.INFO));
    }

    /** An enum naming no property drops its column with an error; none left logs no table. */
    @Test
    void dropsUnknownProperty() {
        LoggerUtils.printToLog("Person:", new Person(7, "Ada"), Missing.age, Field.name);
        assertEquals(List.of(table("Person:", " +------+", " | name | ", " | Ada  | ")),
                logged(Level.INFO));
        assertEquals(1, logged(Level.ERROR).size());

        appender.list.clear();
        LoggerUtils.printToLog("Person:", new Person(7, "Ada"), Missing.age);
        assertTrue(logged(Level.INFO).isEmpty());
        assertEquals(1, logged(Level.ERROR).size());
    }

    /** The FieldPair form reads the property from the bean, not the pair's value. */
    @Test
    void readsPairKeyFromBean() {
        LoggerUtils.printToLog("Person:", new Person(7, null), new FieldPair(Field.name, "Bob"));
        assertEquals(List.of(table("Person:", " +------+", " | name | ", " | null | ")),
                logged(Level.INFO));
    }

    /** A table per element of a List, in list order, and of a Set; an empty Set logs nothing. */
    @Test
    void logsEachBeanOfCollection() {
        LoggerUtils.printToLog("People:",
                Arrays.asList(new Person(1, "Ada"), new Person(2, "Alan")), Field.id, Field.name);
        assertEquals(List.of(
                table("People:", " +----+------+", " | id | name | ", " | 1  | Ada  | "),
                table("People:", " +----+------+", " | id | name | ", " | 2  | Alan | ")),
                logged(Level.INFO));

        appender.list.clear();
        LoggerUtils.printToLog("People:", Set.of(new Person(2, "Alan")), Field.id);
        assertEquals(List.of(table("People:", " +----+", " | id | ", " | 2  | ")),
                logged(Level.INFO));

        appender.list.clear();
        LoggerUtils.printToLog("People:", Collections.emptySet(), Field.id);
        assertTrue(appender.list.isEmpty());
    }
}
