/*
 * Entry point that creates and initializes TestJFMC, then repeats the menu. Each positive code is
 * run, and a code of 0 or less ends the program; blank or non-numeric input counts as 0.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfmc;

/**
 * Jfmcのテストツール
 */
public class TestMainJFMC {

    public static void main(String[] args) {


        System.out.println("##### JFMC Test Tool #####");
        boolean loop = true;
        TestJFMC test = new TestJFMC();

        test.initJFMC();

        /* 何回でもテストを行う */
        while(loop){

            System.out.println("   Input Function");
            int code = TestJfmcInputStream.selectFunction();

            if( code > 0 ){
                test.execMethods(code);
                System.out.println("");
            }
            else
                loop = false;
        }
        System.out.println("Bye Bye.");

    }

}
