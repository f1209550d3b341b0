/* Host stand-in: makes the documents of one type; registered under "Documents" by that type name. */
package com.vallavan.cit.solvelin.project.documents;

import com.vallavan.cit.solvelin.project.Project;

public abstract class ProjectDocumentFactory {

    public abstract ProjectDocument create(Project project);
}
