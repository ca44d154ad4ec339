/*
 * Console prompts for the JFMC test tool, built on the line readers inherited from
 * AbstractTestApi. selectFunction prints the menu and returns the number typed. Blank or
 * non-numeric input reads as 0, which TestMainJFMC takes as exit. inputUserInformation builds a
 * UserParameter from typed lines, and its option decides how many fields are asked.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfmc;

import jp.co.melsatix.spnet.freeway.api.jfmc.UserParameter;
import jp.co.melsatix.spnet.freeway.testapi.AbstractTestApi;

public class TestJfmcInputStream extends AbstractTestApi{

    static int selectFunction(){
        System.out.println("1:SLOGI   2:SLOGU"  );
        System.out.println("3:USRLST  4:USRADD"  );
        System.out.println("5:USRUPD  6:USRDEL"  );
        System.out.println("7:URDLST"  );
        System.out.println("11:DOMLST" );
        System.out.print("   ->");
        return getInputStreamToInt();
    }

    /**
     * Option 3 (delete, related domains) asks only for the name. Option 2 (update) also asks for
     * password history. Any other value, such as 1 for add, asks everything except history.
     */
    static UserParameter inputUserInformation( int option ){

        UserParameter user = new UserParameter();
        System.out.println("##### Input User Information");
        System.out.print("  User Name ->");
        user.setUserName( getInputStream() );

        if( option != 3 ){
            System.out.print("   User Memo ->");
            user.setUserMemo(getInputStream());
            System.out.print("   User Limit ->");
            user.setUserLimit( getInputStream() );
            System.out.print("   Password ->");
            user.setPassword( getInputStream() );
            System.out.print("   Password Limit ->");
            user.setPasswordLimit( getInputStream() );
            System.out.print("   Update Password Authority [0:OFF 1:ON]->");
            // Only the exact text "0" means OFF, so an empty line sets it ON.
            user.setChangePassword( getONorOFF() );        
            System.out.print("   Update Password Limit ->");
            // A blank or non-numeric entry stores 0.
            user.setPasswordUpdateProhibitionPeriod( getInputStreamToInt() );            
            System.out.print("   Next Login Update Password [0:OFF 1:ON]->");            
            user.setNextLoginChangePassword( getONorOFF() );
            System.out.print("   Login Manager Authority [0:OFF 1:ON]->");
            user.setAccessManagerAuthority( getONorOFF() );
            System.out.print("   SQL Authority ->");
            user.setSqlAuthority( getInputStreamToInt() );

            System.out.print("   Product ->");
            user.setProductCheck( getInputStream() );

            if( option == 2 ){
                System.out.print("   Password History ->");
                user.setPasswordHistory( getInputStream() );
            }
        }
        return user;
    }
}
