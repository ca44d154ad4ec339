/*
 * Console formatters for the lists that the user and domain controls return. Each method prints a
 * header with the entry count, then the fields of each entry, each value shown in square brackets.
 * Values are joined into the text directly, so a null field prints as [null]. A null list throws
 * NullPointerException at size().
 */
package jp.co.melsatix.spnet.freeway.testapi.jfmc;

import java.util.List;

import jp.co.melsatix.spnet.freeway.api.jfmc.DomainParameter;
import jp.co.melsatix.spnet.freeway.api.jfmc.UserParameter;

/**
 * FW-Manager Util about Print
 */
public class TestJfmcPrint {


    /**
     * An empty list prints only the header, "##### User List ##### [0]".
     */
    static void printUserList( List<UserParameter> listUser ){
        
        int cnt = listUser.size();
        System.out.println("##### User List ##### ["+cnt+"]");
        for( int i=0; i<cnt; i++ ){
            UserParameter user = listUser.get(i);
            System.out.println("User ["+user.getUserName()+"] Memo ["+user.getUserMemo()+"] Limit ["+user.getUserLimit()+"]");
            System.out.println("Pass ["+user.getPassword()+"] Limit ["+user.getPasswordLimit()+"] Change Pass ["+user.canChangePassword()+"] Next Login ["+user.canNextLoginChangePassword()+"]");
            System.out.println("Update Prohibition Period ["+user.getPasswordUpdateProhibitionPeriod()+"] Update Date ["+user.getUpdateDate()+"]");
            System.out.println("Pass History ["+user.getPassWordHistory()+"]");            
            System.out.println("Lock Count ["+user.getLockCount()+"] Lock Status ["+user.getUserLocked()+"] Lock Cancel ["+user.getLockCancel()+"]");
            System.out.println("SQL Authority ["+user.getSqlAuthority()+"] Access Manager ["+user.canAccessManagerAuthority()+"]");
            System.out.println("Last Login Date ["+user.getLastLoginDate()+"] Product ["+user.getProductCheck()+"]");
            System.out.println("Can Use User["+user.canUseUser()+"]");
        // This separator is printed once per user inside the loop; printDomainList prints none
        // between entries.
        System.out.println("#-------------------------------------#");
        }
    }

    /**
     * Entries are printed in list order, six labelled values over five lines per domain.
     */
    static void printDomainList( List<DomainParameter> listDomain ){

        int cnt = listDomain.size();
        System.out.println("##### Domain List ##### ["+cnt+"]");
        for( int i=0; i<cnt; i++ ){
            DomainParameter domain = listDomain.get(i);
            System.out.println("Domain ["+domain.getDomainName()+"] Memo ["+domain.getDomainMemo()+"]");
            System.out.println("Start Date ["+domain.getStartDate()+"] End date ["+domain.getEndDate()+"]");
            System.out.println("Start Time ["+domain.getStartTime()+"] End Time ["+domain.getEndTime()+"]");
            System.out.println("Switch Flag ["+domain.getSwitchFlag()+"] Apl Flag ["+domain.getApplicationFlag()+"]");
            System.out.println("Status ["+domain.getDomainStatus()+"]");
        }
    }

}
