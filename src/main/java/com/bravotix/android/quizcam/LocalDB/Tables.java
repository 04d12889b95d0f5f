/*
 * Declares column names and SQL types for several tables as enums. Each constant's name() is the
 * column name, its constructor string is the type, and print() joins them into a "name TYPE"
 * fragment for building a column list. No code here runs SQL; the enums only supply text.
 */
package com.bravotix.android.quizcam.LocalDB;

public class Tables {

/*
1.Create an enum containing the columns (attributes) and the type of the attributes from a table.
 */

    public enum Category_Table {

        /**
         * Constant names double as column names, so renaming a constant changes the column in any
         * SQL built from it.
         */
        id("INTEGER PRIMARY KEY"),
        English("TEXT"),
        French("TEXT"),
        Nufi("TEXT"),
        Image("TEXT");

        private String dbType;

        private Category_Table(String type){
            dbType = type;
        }

        public String type(){
            return dbType;
        }

        /**
         * For example, English.print() gives "English TEXT" and id.print() gives "id INTEGER
         * PRIMARY KEY".
         */
        public String print(){
            return name() + " " + type();
        }

    }



    public enum Level_Table {

        /**
         * Level_id, not id, is this table's key column.
         */
        Level_id("INTEGER PRIMARY KEY"),
        English("TEXT"),
        French("TEXT"),
        Nufi("TEXT"),
        Image("TEXT"),
        introductory_question("TEXT"),
        audio_for_right_ans("TEXT"),
        audio_for_wrong_ans("TEXT");

        private String dbType;

        private Level_Table(String type){
            dbType = type;
        }

        public String type(){
            return dbType;
        }

        public String print(){
            return name() + " " + type();
        }

    }

    public enum GameLanguage {

        id("INTEGER PRIMARY KEY"),
        /**
         * print() calls the method name(), so name.print() gives "name TEXT" and id.print() gives
         * "id INTEGER PRIMARY KEY".
         */
        name("TEXT");

        private String dbType;

        private GameLanguage(String type){
            dbType = type;
        }

        public String type(){
            return dbType;
        }

        public String print(){
            return name() + " " + type();
        }

    }



    public enum SingleImage {

        /**
         * id here is plain INTEGER without PRIMARY KEY, so SQL built from it does not make id
         * unique.
         */
        id("INTEGER"),
        level_id("INTEGER"),
        Question("TEXT"),
        Image("TEXT"),
        Option1 ("TEXT"),
        Option2 ("TEXT"),
        Option3 ("TEXT"),
        Answer ("TEXT"),
        Feedback ("TEXT");

        private String dbType;

        private SingleImage(String type){
            dbType = type;
        }

        public String type(){
            return dbType;
        }

        public String print(){
            return name() + " " + type();
        }

    }

    public enum MultiImage {

        id("INTEGER"),
        level_id("INTEGER"),
        Question("TEXT"),
        Option1("TEXT"),
        Option2 ("TEXT"),
        Option3 ("TEXT"),
        Answer ("TEXT"),
        Feedback ("TEXT");

        private String dbType;

        private MultiImage(String type){
            dbType = type;
        }

        public String type(){
            return dbType;
        }

        public String print(){
            return name() + " " + type();
        }

    }


    public enum TQuestionsMultiImage {

        questions_id("INTEGER PRIMARY KEY"),
        /**
         * SQLite type names are case-insensitive, so "text" and "TEXT" give the same affinity.
         */
        nufi_name("text"),
        english_name("text"),
        french_name("text"),
        level("text"),
        category("text"),
        /**
         * These media and option columns hold integers rather than text.
         */
        audio("INTEGER"),
        image("INTEGER"),
        option1("INTEGER"),
        option2 ("INTEGER"),
        option3 ("INTEGER");


        private String dbType;

        private TQuestionsMultiImage(String type){
            dbType = type;
        }

        public String type(){
            return dbType;
        }

        public String print(){
            return name() + " " + type();
        }
    }
    public enum QAssets {

        /**
         * assets_id is plain INTEGER, not a primary key.
         */
        assets_id("INTEGER"),
        introductory_question("text"),
        audio_for_right_ans("text"),
        audio_for_wrong_ans("INTEGER");


        private String dbType;

        private QAssets(String type){
            dbType = type;
        }

        public String type(){
            return dbType;
        }

        public String print(){
            return name() + " " + type();
        }
    }
}
