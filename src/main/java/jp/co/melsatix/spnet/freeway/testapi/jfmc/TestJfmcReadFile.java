/*
 * Loads login settings for TestJFMC from a text file, one value per line: host, port, user name,
 * password. Lines after the fourth are read but ignored. The method returns true once the whole
 * file is read. It returns false on IOException, a missing file included.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfmc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import jp.co.melsatix.spnet.freeway.api.jfmc.LoginManagerParameter;

/**
 * テスト用設定ファイルを読み込み<br>
 */
public class TestJfmcReadFile {

    LoginManagerParameter loginParam = new LoginManagerParameter();

    boolean isReadLoginParameter(){
        System.out.println("Read FW_ENV.");
        String data;

        try{

            // Path is resolved against the working directory.
            FileReader in = new FileReader("jp/co/ksc/spnet/freeway/testapi/jfmc/FW_ENV.txt");
            BufferedReader br = new BufferedReader(in);
            int cnt = 0;
            while( (data = br.readLine()) != null ) {

                if( cnt == 0 ){
                    loginParam.setHost(data);
                }
                else if( cnt == 1 ){
                    // A non-numeric port line throws NumberFormatException, which is not an
                    // IOException, so it leaves this method uncaught; a file with fewer than four
                    // lines still returns true.
                    loginParam.setPort( Integer.valueOf(data) );
                }
                else if( cnt == 2 ){
                    loginParam.setUserName(data);
                }
                else if( cnt == 3 ){
                    loginParam.setPassWord(data);
                }
               cnt++;
            }
            br.close();
            in.close();
            return true;

        }catch( IOException e ){
            return false;
        }
    }
}
