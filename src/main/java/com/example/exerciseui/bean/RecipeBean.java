/*
 * Carries one recipe entry: an int id and type, a title, two int image values, and text fields for
 * evaluation, ingredients and practice. writeToParcel emits all eight fields in declaration order,
 * the Parcel constructor reads them back in exactly that order, and CREATOR wraps that
 * constructor. id, recipeType and evaluate have setters but no getters here, so readers use those
 * public fields directly.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeBean implements Parcelable {
    public int id;
    public int recipeType;
    public String recipeItemTitle;
    public int imgRes;
    public int imgPresentRes;
    public String evaluate;
    public String ingredients;
    public String practice;

    public void setId(int id) {
        this.id = id;
    }

    public String getRecipeItemTitle() {
        return recipeItemTitle;
    }

    public void setRecipeItemTitle(String recipeItemTitle) {
        this.recipeItemTitle = recipeItemTitle;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getImgPresentRes() {
        return imgPresentRes;
    }

    public void setImgPresentRes(int imgPresentRes) {
        this.imgPresentRes = imgPresentRes;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    @Override
    public String toString() {
        return "RecipeBean{" +
                "id=" + id +
                ", recipeType=" + recipeType +
                ", recipeItemTitle='" + recipeItemTitle + '\'' +
                ", imgRes=" + imgRes +
                ", imgPresentRes=" + imgPresentRes +
                ", evaluate='" + evaluate + '\'' +
                ", ingredients='" + ingredients + '\'' +
                ", practice='" + practice + '\'' +
                '}';
    }

    public RecipeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved, so the Parcel constructor must read the same types in
        // the same sequence. Reading the title as an int, for example, would misplace every field
        // after it.
        dest.writeInt(this.id);
        dest.writeInt(this.recipeType);
        dest.writeString(this.recipeItemTitle);
        dest.writeInt(this.imgRes);
        dest.writeInt(this.imgPresentRes);
        // writeString accepts null and readString returns null for it, so an unset evaluate,
        // ingredients or practice comes back as null rather than as an empty string.
        dest.writeString(this.evaluate);
        dest.writeString(this.ingredients);
        dest.writeString(this.practice);
    }

    /**
     * Mirrors writeToParcel line for line: int, int, String, int, int, String, String, String.
     */
    public RecipeBean(Parcel in) {
        this.id = in.readInt();
        this.recipeType = in.readInt();
        this.recipeItemTitle = in.readString();
        this.imgRes = in.readInt();
        this.imgPresentRes = in.readInt();
        this.evaluate = in.readString();
        this.ingredients = in.readString();
        this.practice = in.readString();
    }

    public static final Parcelable.Creator<RecipeBean> CREATOR = new Parcelable.Creator<RecipeBean>() {
        @Override
        public RecipeBean createFromParcel(Parcel source) {
            return new RecipeBean(source);
        }

        @Override
        public RecipeBean[] newArray(int size) {
            return new RecipeBean[size];
        }
    };
}
