/*
 * Builds three fixed food catalogues (staple foods, vegetable and meat dishes, and protein foods)
 * as bean lists held by a lazily created shared instance. The constructor runs the three init
 * methods, and each one empties its list and refills it with beans made by the matching create
 * method. The getters hand out the live lists, so edits by one caller are seen by every user of
 * the shared instance until an init method runs again. Every bean starts with intakeValue 0 and an
 * imgResIndex equal to its position in its list.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.ArrayList;
import java.util.List;

public class FoodDataSource {
    public List<StapleFoodBean> stapleFoods;
    public List<VegetablesBean> vegetables;
    public List<ProteinBean> proteins;


    /**
     * Holds the shared instance, which getInstance sets on first use.
     */
    public static FoodDataSource instance;

    /**
     * Fills every list before the object is handed out. A directly constructed FoodDataSource gets
     * its own lists, separate from the shared instance.
     */
    public FoodDataSource() {
        initStapleFoods();
        initVegetables();
        initProteins();
    }

    public static FoodDataSource getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each building one.
        if(instance == null) {
            synchronized(FoodDataSource.class) {
                if(instance == null) {
                    instance = new FoodDataSource();
                }
            }
        }
        return instance;
    }

    public final void initVegetables() {
        // The list object is created once and then reused. clear() empties it in place, so anyone
        // holding it from getVegetables sees the reset, and beans they changed are replaced by new
        // ones.
        if (vegetables == null) {
            vegetables = new ArrayList<>();
        }
        vegetables.clear();
        // Arguments follow createVegetable's order: intakeValue, imgResIndex, foodName, intakeTip,
        // kilocalorieIntake, carbonWater, protein, fat. For 番茄 that gives intake 0, image index 0,
        // kilocalorieIntake 15, carbonWater 3, protein 1 and fat 0. imgResIndex runs from 0 to 18
        // in list order.
        vegetables.add(createVegetable(0, 0, "番茄", "小≈100克、中≈165克、大≈214克", 15, 3, 1, 0));
        vegetables.add(createVegetable(0, 1, "黄瓜", "小≈120克、大≈184克", 16, 3, 1, 0));
        vegetables.add(createVegetable(0, 2, "水煮西兰花", "一份≈150克、一盘≈250克", 26, 2, 2, 1));
        vegetables.add(createVegetable(0, 3, "炒娃娃菜", "一份≈150克、一盘≈250克", 24, 2, 2, 1));
        vegetables.add(createVegetable(0, 4, "木耳", "一份≈150克、一盘≈250克", 16, 3, 1, 0));
        vegetables.add(createVegetable(0, 5, "清炒杏鲍菇", "一份≈150克、一盘≈250克", 56, 8, 1, 2));
        vegetables.add(createVegetable(0, 6, "炒四季豆", "一份≈150克、一盘≈250克", 43, 6, 2, 2));
        vegetables.add(createVegetable(0, 7, "炒土豆丝", "一份≈150克、一盘≈250克", 113, 16, 2, 5));
        vegetables.add(createVegetable(0, 8, "红烧排骨", "一块≈20克、一份≈150克", 217, 1, 11, 19));
        vegetables.add(createVegetable(0, 9, "排骨炖白菜", "一份≈150克、一盘≈250克", 112, 7, 6, 7));
        vegetables.add(createVegetable(0, 10, "红烧肉", "一块≈12克、一份≈150克", 497, 4, 8, 50));
        vegetables.add(createVegetable(0, 11, "麻婆豆腐", "一份≈150克、一盘≈350克", 109, 6, 9, 6));
        vegetables.add(createVegetable(0, 12, "炒菜花", "一份≈150克、一盘≈250克", 53, 6, 1, 3));
        vegetables.add(createVegetable(0, 13, "番茄炒蛋", "一份≈150克、一盘≈250克", 84, 4, 5, 6));
        vegetables.add(createVegetable(0, 14, "盐水虾", "一只≈10克、一份≈150克", 59, 2, 11, 1));
        vegetables.add(createVegetable(0, 15, "红烧鲤鱼", "一块≈20克、一份≈150克", 169, 5, 16, 9));
        vegetables.add(createVegetable(0, 16, "鱼香肉丝", "一份≈150克、一盘≈250克", 88, 6, 9, 3));
        vegetables.add(createVegetable(0, 17, "清蒸鱼", "一份≈150克、一条≈300克", 102, 0, 18, 3));
        vegetables.add(createVegetable(0, 18, "青椒炒肉", "一份≈150克、一盘≈250克", 113, 4, 7, 8));
    }

    /**
     * Returns the live list, not a copy, so callers that edit it change the shared data.
     */
    public List<ProteinBean> getProteins() {
        return proteins;
    }

    public List<StapleFoodBean> getStapleFoods() {
        return stapleFoods;
    }

    public final void initProteins() {
        // Same reuse as initVegetables: the list is created only when null and cleared on every
        // call.
        if (proteins == null) {
            proteins = new ArrayList<>();
        }
        proteins.clear();
        // Twenty entries, with imgResIndex 0 to 19 matching their positions.
        proteins.add(createProtein(0, 0, "猪肉（瘦）", "一份≈150克", 143, 2, 20, 6));
        proteins.add(createProtein(0, 1, "猪肉（肥瘦）", "一份≈150克", 395, 2, 13, 37));
        proteins.add(createProtein(0, 2, "猪肉（肥）", "一份≈150克", 807, 0, 2, 89));
        proteins.add(createProtein(0, 3, "牛肉（瘦）", "一份≈150克", 113, 1, 21, 3));
        proteins.add(createProtein(0, 4, "牛肉（肥瘦）", "一份≈150克", 125, 5, 49, 10));
        proteins.add(createProtein(0, 5, "卤牛肉", "一份≈150克", 135, 8, 18, 4));
        proteins.add(createProtein(0, 6, "羊肉（瘦）", "一份≈150克", 118, 0, 21, 4));
        proteins.add(createProtein(0, 7, "羊肉（肥瘦）", "一份≈150克", 203, 0, 19, 4));
        proteins.add(createProtein(0, 8, "卤驴肉", "一份≈150克", 151, 6, 28, 2));
        proteins.add(createProtein(0, 9, "猪血", "一份≈60克", 55, 1, 12, 0));
        proteins.add(createProtein(0, 10, "鸡胸肉", "一份≈120克", 118, 1, 30, 2));
        proteins.add(createProtein(0, 11, "鸡腿", "一只≈90克、一份≈270克", 148, 0, 20, 7));
        proteins.add(createProtein(0, 12, "煮鸡蛋", "小≈45克、大≈60克", 143, 0, 12, 11));
        proteins.add(createProtein(0, 13, "巴沙鱼", "一份≈120克", 104, 0, 21, 2));
        proteins.add(createProtein(0, 14, "虾", "一份≈150克", 98, 4, 17, 1));
        proteins.add(createProtein(0, 15, "牛奶", "一杯≈200毫升、一盒≈250毫升", 66, 5, 3, 4));
        proteins.add(createProtein(0, 16, "脱脂牛奶", "一杯≈200毫升、一盒≈250毫升", 33, 5, 3, 0));
        proteins.add(createProtein(0, 17, "酸奶", "一杯≈200毫升、一盒≈250毫升", 70, 10, 3, 2));
        proteins.add(createProtein(0, 18, "豆腐", "", 305, 13, 46, 8));
        proteins.add(createProtein(0, 19, "鹌鹑蛋", "一个≈9克、一份≈135份", 160, 2, 13, 11));
    }

    public final void initStapleFoods() {
        if (stapleFoods == null) {
            stapleFoods = new ArrayList<>();
        }
        stapleFoods.clear();
        // Fourteen entries, with imgResIndex 0 to 13 matching their positions.
        stapleFoods.add(createStapleFood(0, 0, "米饭", "小碗≈175克、大碗≈210克", 116, 28, 3, 0));
        stapleFoods.add(createStapleFood(0, 1, "馒头", "大馒头≈120克、小馒头≈20克", 223, 47, 7, 1));
        stapleFoods.add(createStapleFood(0, 2, "全麦面包", "一片≈36克", 254, 43, 12, 4));
        stapleFoods.add(createStapleFood(0, 3, "玉米", "小≈106克、中≈132克、大≈190克", 84, 23, 4, 1));
        stapleFoods.add(createStapleFood(0, 4, "蒸紫薯", "一个≈150克", 117, 28, 1, 0));
        stapleFoods.add(createStapleFood(0, 5, "蒸土豆", "一个≈120克", 69, 15, 3, 0));
        stapleFoods.add(createStapleFood(0, 6, "黑米饭", "小碗≈175克、大碗≈210克", 115, 25, 3, 0));
        stapleFoods.add(createStapleFood(0, 7, "小米粥", "小碗≈175克、大碗≈210克", 46, 8, 1, 1));
        stapleFoods.add(createStapleFood(0, 8, "面条", "小碗≈175克、大碗≈210克", 357, 73, 11, 1));
        stapleFoods.add(createStapleFood(0, 9, "年糕", "一份≈150克", 220, 50, 4, 1));
        stapleFoods.add(createStapleFood(0, 10, "魔芋面", "小碗≈175克、大碗≈210克", 21, 3, 1, 0));
        stapleFoods.add(createStapleFood(0, 11, "牛肉包子", "一个≈100克", 216, 32, 12, 4));
        stapleFoods.add(createStapleFood(0, 12, "白菜包子", "一个≈100克", 168, 28, 7, 3));
        stapleFoods.add(createStapleFood(0, 13, "瘦肉肠粉", "一份≈150克、一盘≈250克", 125, 16, 6, 4));
    }

    public List<VegetablesBean> getVegetables() {
        return vegetables;
    }

    /**
     * Copies each argument into a fresh bean through its setter. The three create methods differ
     * only in bean type, so each init call must pass its values in this same order.
     */
    public final ProteinBean createProtein(int intakeValue, int imgResIndex, String foodName, String intakeTip, int kilocalorieIntake, int carbonWater, int protein, int fat) {
        ProteinBean bean = new ProteinBean();
        bean.setIntakeValue(intakeValue);
        bean.setImgResIndex(imgResIndex);
        bean.setFoodName(foodName);
        bean.setIntakeTip(intakeTip);
        bean.setKilocalorieIntake(kilocalorieIntake);
        bean.setCarbonWater(carbonWater);
        bean.setProtein(protein);
        bean.setFat(fat);
        return bean;
    }

    /**
     * Same argument order and copying as createProtein, for staple-food beans.
     */
    public final StapleFoodBean createStapleFood(int intakeValue, int imgResIndex, String foodName, String intakeTip, int kilocalorieIntake, int carbonWater, int protein, int fat) {
        StapleFoodBean bean = new StapleFoodBean();
        bean.setIntakeValue(intakeValue);
        bean.setImgResIndex(imgResIndex);
        bean.setFoodName(foodName);
        bean.setIntakeTip(intakeTip);
        bean.setKilocalorieIntake(kilocalorieIntake);
        bean.setCarbonWater(carbonWater);
        bean.setProtein(protein);
        bean.setFat(fat);
        return bean;
    }

    /**
     * Same argument order and copying as createProtein, for vegetable beans.
     */
    public final VegetablesBean createVegetable(int intakeValue, int imgResIndex, String foodName, String intakeTip, int kilocalorieIntake, int carbonWater, int protein, int fat) {
        VegetablesBean bean = new VegetablesBean();
        bean.setIntakeValue(intakeValue);
        bean.setImgResIndex(imgResIndex);
        bean.setFoodName(foodName);
        bean.setIntakeTip(intakeTip);
        bean.setKilocalorieIntake(kilocalorieIntake);
        bean.setCarbonWater(carbonWater);
        bean.setProtein(protein);
        bean.setFat(fat);
        return bean;
    }
}
