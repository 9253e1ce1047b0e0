/*
 * Gson model two levels deep. dataArr from "data" holds one Data per subcategory with its id and
 * name, and each Data's questions list holds Question entries with an id and text. Question is a
 * static nested class, so Gson can create it without an outer instance.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Questions of an FAQ category, grouped by subcategory: each entry of "data" holds its own
 * "questions" list. FAQsSubCategoryFragment flattens it into FAQsQuestionEntity.Data rows.
 */
public class FAQsQuestionsResponseEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    private ArrayList<Data> dataArr;

    public ArrayList<Data> getDataArr() {
        return dataArr;
    }

    public static class Data implements Serializable {

        @SerializedName("subcategoryid")
        private int subcategoryid;

        @SerializedName("subcategoryname")
        private String subcategoryname;

        /**
         * Null when a subcategory's JSON has no "questions" key; code that walks it has to allow
         * for that.
         */
        @SerializedName("questions")
        private ArrayList<Question> questions;

        public int getSubcategoryid() {
            return subcategoryid;
        }

        public String getSubcategoryname() {
            return subcategoryname;
        }

        public ArrayList<Question> getQuestions() {
            return questions;
        }

        public static class Question implements Serializable {

            /**
             * A missing "questionid" leaves 0.
             */
            @SerializedName("questionid")
            private int questionid;

            @SerializedName("questionname")
            private String questionname;

            public int getQuestionid() {
                return questionid;
            }

            public String getQuestionname() {
                return questionname;
            }
        }
    }
}
