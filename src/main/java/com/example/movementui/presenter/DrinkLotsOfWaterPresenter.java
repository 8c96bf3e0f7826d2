/*
 * Keeps the eight cups in today's DailyRecord and reports them to DrinkView. todayWithCups() fills
 * and saves an empty cup list before anything reads it, for both loadDrinkList() and drink().
 * drink() checks the first open cup in list order, saves only if a cup changed, and sends the
 * count and the list to the view.
 */
package com.example.movementui.presenter;

import android.content.Context;

import com.jalleno.seasons.DailyRecord;
import com.jalleno.seasons.DrinkView;
import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/**
 * Drink-water page: today's eight cups, kept in today's DailyRecord. Each drink() checks the next
 * open cup; with all eight checked nothing changes.
 */
public class DrinkLotsOfWaterPresenter extends BasePresenter<DrinkView> {
    public Context context;

    public DrinkLotsOfWaterPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /** Today's cups; a day stored without cups gets the eight open ones. */
    public final DailyRecord todayWithCups() {
        DailyRecord today = MovementModel.getInstance(context).today();
        if (today.getDrinkList() == null || today.getDrinkList().isEmpty()) {
            // The open cups come from MovementPresenter's builder, and the record is saved at once
            // so the cups persist.
            today.setDrinkList(new MovementPresenter(context).buildDrinkWaterList());
            MovementModel.getInstance(context).save(today);
        }
        return today;
    }

    public void loadDrinkList() {
        DrinkView view = getView();
        if (view != null) {
            view.showDrinkList(todayWithCups().getDrinkList());
        }
    }

    public void drink() {
        DailyRecord today = todayWithCups();
        List<DrinkLotsOfWaterBean> cups = today.getDrinkList();
        int count = 0;
        boolean checked = false;
        for (DrinkLotsOfWaterBean cup : cups) {
            // Only the first open cup in list order is checked; the loop keeps going to count
            // every checked cup, so 3 checked before the call gives 4.
            if (!cup.isAccomplish() && !checked) {
                cup.setAccomplish(true);
                checked = true;
            }
            if (cup.isAccomplish()) {
                count++;
            }
        }
        // With every cup already checked nothing is written, and the count equals the list size.
        if (checked) {
            MovementModel.getInstance(context).save(today);
        }
        DrinkView view = getView();
        if (view != null) {
            view.showDrinkCount(count);
            view.showDrinkList(cups);
        }
    }
}
