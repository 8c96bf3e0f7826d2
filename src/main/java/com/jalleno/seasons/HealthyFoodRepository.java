/*
 * Builds fresh lists of the foods for the three healthy-eating pages on every call, from fixed
 * tables of strings. Each row holds a name, a benefit text, an energy figure and, for proteins,
 * grams of protein. The numbers are parsed with Integer.parseInt. The row's position becomes
 * imgResIndex, which HealthyDetailAdapter uses to pick the picture from an icon array of the same
 * length.
 */
package com.jalleno.seasons;

import com.example.ui.bean.GiBean;
import com.example.ui.bean.LowCalorieBean;
import com.example.ui.bean.ProteinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The foods of the three healthy-eating detail pages (low-calorie staples, quality proteins, low-GI
 * fruits). Energy is kcal per 100 g, protein g per 100 g; imgResIndex picks the page's food picture.
 */
public class HealthyFoodRepository {
    /**
     * Created lazily on the first getInstance call. The field is public, so code can also set it
     * directly.
     */
    public static HealthyFoodRepository instance;

    /**
     * Synchronized, so two threads calling at once still end up with a single instance.
     */
    public static synchronized HealthyFoodRepository getInstance() {
        if (instance == null) {
            instance = new HealthyFoodRepository();
        }
        return instance;
    }

    public List<LowCalorieBean> getLowCarbStaples() {
        // Row order is picture order, so moving a row changes which icon it shows. The six rows
        // match the six LOW_CALORIE_ICONS.
        String[][] foods = {
                {"燕麦", "膳食纤维丰富，饱腹感强，升糖慢", "338"},
                {"荞麦面", "富含芦丁和膳食纤维，热量低于白面", "340"},
                {"红薯", "含膳食纤维和胡萝卜素，可替代部分米饭", "86"},
                {"玉米", "粗粮代表，维生素和纤维丰富", "112"},
                {"糙米", "保留谷皮营养，消化吸收慢", "348"},
                {"魔芋", "几乎不含热量，吸水膨胀增加饱腹感", "7"}};
        List<LowCalorieBean> list = new ArrayList<>();
        for (int i = 0; i < foods.length; i++) {
            LowCalorieBean bean = new LowCalorieBean();
            // The row index, 0 to 5 here, is the icon index.
            bean.setImgResIndex(i);
            bean.setFoodName(foods[i][0]);
            bean.setBeneficial(foods[i][1]);
            // The third column must be a plain integer string, or parseInt throws
            // NumberFormatException.
            bean.setKilocalorieIntake(Integer.parseInt(foods[i][2]));
            list.add(bean);
        }
        return list;
    }

    public List<ProteinBean> getHighQualityProteins() {
        // Columns are name, benefit, kcal per 100 g and protein g per 100 g. The seven rows match
        // the seven PROTEIN_ICONS.
        String[][] foods = {
                {"鸡蛋", "氨基酸组成接近人体需要，吸收率高", "144", "13"},
                {"鸡胸肉", "高蛋白低脂肪，增肌减脂常用", "118", "24"},
                {"虾", "蛋白质丰富，脂肪含量很低", "93", "18"},
                {"牛肉", "富含优质蛋白和铁、锌", "125", "20"},
                {"三文鱼", "含优质蛋白和不饱和脂肪酸", "139", "17"},
                {"豆腐", "植物蛋白来源，含钙丰富", "82", "8"},
                {"牛奶", "蛋白质和钙的良好来源", "54", "3"}};
        List<ProteinBean> list = new ArrayList<>();
        for (int i = 0; i < foods.length; i++) {
            ProteinBean bean = new ProteinBean();
            bean.setImgResIndex(i);
            bean.setFoodName(foods[i][0]);
            bean.setBeneficial(foods[i][1]);
            bean.setKilocalorieIntake(Integer.parseInt(foods[i][2]));
            bean.setProtein(Integer.parseInt(foods[i][3]));
            list.add(bean);
        }
        return list;
    }

    public List<GiBean> getLowGiFruits() {
        // Eight rows for the eight GI_ICONS. The GI value appears only inside the benefit text;
        // the number column is energy.
        String[][] foods = {
                {"樱桃", "GI约22，富含花青素", "46"},
                {"柚子", "GI约25，维生素C丰富", "42"},
                {"苹果", "GI约36，含果胶，饱腹感好", "53"},
                {"梨", "GI约36，水分多，热量低", "51"},
                {"桃子", "GI约28，口感清甜", "42"},
                {"草莓", "GI约40，维生素C含量高", "32"},
                {"橙子", "GI约43，含膳食纤维和维生素C", "48"},
                {"猕猴桃", "GI约52，维生素C之王", "61"}};
        List<GiBean> list = new ArrayList<>();
        for (int i = 0; i < foods.length; i++) {
            GiBean bean = new GiBean();
            bean.setImgResIndex(i);
            bean.setFoodName(foods[i][0]);
            bean.setBeneficial(foods[i][1]);
            bean.setKilocalorieIntake(Integer.parseInt(foods[i][2]));
            list.add(bean);
        }
        return list;
    }
}
