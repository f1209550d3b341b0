/* Host stand-in: makes plain view documents ("ProjectView"). */
package com.vallavan.cit.solvelin.project.documents.view;

import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.cit.solvelin.project.documents.ProjectDocumentFactory;

public class ProjectViewFactory extends ProjectDocumentFactory {

    public ProjectDocument create(Project project) {
        return new ProjectView();
    }
}
