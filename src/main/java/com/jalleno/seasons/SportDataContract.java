/*
 * Keeps what a sport screen asks for apart from how the presenter stores it. It covers reads by
 * day, by week or by year and month, writes of sport time, calories and tracks, and nutrition
 * intake with its food lists.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.List;

/**
 * Calls a sport screen makes on SportsPresenter3. Sport types: 1 running, 2 brisk walking,
 * 3 rope skipping, 4 swimming.
 */
public interface SportDataContract {

    void initMedals();

    void setNutrition(double heatIntake, double fatIntake, double carbohydrateIntake, double proteinIntake,
                      List<StapleFoodBean> stapleFoods, List<VegetablesBean> vegetables, List<ProteinBean> proteins);

    void queryToday();

    void queryWeek();

    /** month runs 1 to 12. */
    void queryYearMonth(int year, int month);

    void updateSport(int sportType, int duration, double kcal);

    /**
     * Takes what updateSport takes, plus the track distance in kilometres and a picture path.
     */
    void updateSportTrack(int sportType, int duration, double kcal, double trackKilometers, String imagePath);

    void saveSports();

    void saveTrack();

    void queryHeat();
}
