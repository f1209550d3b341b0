/* Host stand-in: an entry of a view's table of contents. */
package com.vallavan.cit.solvelin.project.documents.view.toc;

public interface ITocItem {

    String getLabel();
}
