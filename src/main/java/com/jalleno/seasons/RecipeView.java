package com.jalleno.seasons;

/**
 * The recipe screen; RecipePresenter reports nothing back, the screen asks for the list.
 */
public interface RecipeView extends MvpView {
}
