/*
 * Host stand-in: the base of the host's exceptions: a message key, a format string whose
 * %(name) parts are filled from values(), and an error code.
 */
package org.solvelin.exceptions;

import java.util.Map;

public abstract class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    protected String messageKey;
    protected String formatString;
    protected long code;

    public String getMessageKey() {
        return messageKey;
    }

    public long getCode() {
        return code;
    }

    /** The format string with each %(name) replaced by values().get(name). */
    public String getMessage() {
        if (formatString == null) {
            return null;
        }
        String message = formatString;
        Map<?, ?> values = values();
        for (Map.Entry<?, ?> value : values.entrySet()) {
            message = message.replace("%(" + value.getKey() + ")", String.valueOf(value.getValue()));
        }
        return message;
    }

    protected abstract Map values();
}
