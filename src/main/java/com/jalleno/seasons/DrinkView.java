/*
 * Callbacks of the drink-water page for the number of cups drunk, the cup list and an error text.
 */
package com.jalleno.seasons;

import com.example.movementui.bean.DrinkLotsOfWaterBean;

import java.util.List;

/**
 * View of the drink-water page.
 */
public interface DrinkView {
    void showDrinkCount(int drinkCount);

    void showDrinkList(List<DrinkLotsOfWaterBean> drinkList);

    void showError(String msg);
}
