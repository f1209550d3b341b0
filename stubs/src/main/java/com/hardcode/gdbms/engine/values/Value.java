/* Host stand-in: a field value of the table engine, equal to another with the same content. */
package com.hardcode.gdbms.engine.values;

import java.util.Objects;

public class Value {

    private final Object content;

    public Value(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public boolean equals(Object other) {
        return other instanceof Value && Objects.equals(content, ((Value) other).content);
    }

    public int hashCode() {
        return Objects.hashCode(content);
    }

    /** The content as text; an empty value gives "". */
    public String toString() {
        return content == null ? "" : content.toString().trim();
    }
}
