/* Host stand-in: the layout document; only its counter of made maps is used here. */
package com.vallavan.cit.solvelin.project.documents.layout;

public class ProjectMap {

    public static int numMaps = 0;
}
