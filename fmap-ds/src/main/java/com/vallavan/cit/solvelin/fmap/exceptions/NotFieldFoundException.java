package com.vallavan.cit.solvelin.fmap.exceptions;

import java.util.Hashtable;
import java.util.Map;

import org.solvelin.exceptions.BaseException;

/**
 * Error generado al no encontrar un campo con un nombre.
 *
 * @see org.solvelin.exceptions.BaseException
 */
public class NotFieldFoundException extends BaseException {

	private static final long serialVersionUID = 6807831856917936985L;

	private String fieldName = null;

    /**
     * The only constructor, so the cause and the message fields are always set.
     */
    public NotFieldFoundException(String fieldName, Throwable e) {
        this.fieldName = fieldName;
        initCause(e);
        initialize();
    }

    /**
     * Inicializa las variables de la excepción.
     */
    private void initialize() {
        messageKey = ("roads_not_field_found");
        formatString = ("The field with the name %(fieldName) has not been found");
        code = (serialVersionUID);
    }

    /**
     * @see org.solvelin.exceptions.BaseException#values()
     */
    protected Map values() {
        Hashtable params = new Hashtable();
        // Hashtable rejects null values, so a null fieldName makes this put throw
        // NullPointerException.
        params.put("fieldName", this.fieldName);

        return params;
    }
}
