package com.vallavan.cit.solvelin.fmap.core;

/**
 * The path of a stretch located along a route.
 */
public class GeneralPathXDS extends GeneralPathX {

	private static final long serialVersionUID = 1L;
}
