/*
 * Runs one FreeWay Manager operation per menu code for the console test tool. initJFMC must run
 * before execMethods, because every branch goes through apiManager. execMethods first gets the
 * user control (codes 3 to 7) or the domain control (codes 8 to 11), then runs the action for the
 * code. Results are kept in the list and user fields and printed through TestJfmcPrint; input
 * comes from TestJfmcInputStream, and login settings come from TestJfmcReadFile.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfmc;

import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.api.jfmc.AccessFreeWayManager;
import jp.co.melsatix.spnet.freeway.api.jfmc.ControlDomainInformation;
import jp.co.melsatix.spnet.freeway.api.jfmc.ControlUserInformation;
import jp.co.melsatix.spnet.freeway.api.jfmc.DomainParameter;
import jp.co.melsatix.spnet.freeway.api.jfmc.LoginManagerParameter;
import jp.co.melsatix.spnet.freeway.api.jfmc.ManagerConnectivityException;
import jp.co.melsatix.spnet.freeway.api.jfmc.UserParameter;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

public class TestJFMC {
    
    AccessFreeWayManager apiManager;
    ControlUserInformation ctrlUser;
    List<UserParameter> listUser;
    UserParameter user;
    
    List<DomainParameter> listDomain;
    ControlDomainInformation ctrlDomain;
    
    boolean isLogin = false;
    
    void initJFMC(){
        apiManager = new AccessFreeWayManager();
    }
    
    void execMethods( int code ){
        
        System.out.println("code ["+code+"]");
        try {
            
            // The control is fetched again on each call, so code 5, for example, gets a fresh
            // ctrlUser and then calls updateUser on it; codes 1 and 2 fetch no control.
            if( 2 < code && code < 8 ){            
                ctrlUser = apiManager.getControlFreeWayUser();            
                if( code == 3 )
                    listUser = new ArrayList<UserParameter>();
            }
            else if( 7 < code && code < 12 ){
                ctrlDomain = apiManager.getControlFreeWayDomain();
            }
            
            if( code == 1 ){
                
                TestJfmcReadFile ini = new TestJfmcReadFile();
                // When the file cannot be read, no login is tried and only "No FW_ENV." is
                // printed.
                if( ini.isReadLoginParameter() ){                
                    LoginManagerParameter loginParam = ini.loginParam;
                    System.out.println("IP ["+ini.loginParam.getHost()+"] Port ["+ini.loginParam.getPort()+"]");
                    apiManager.login( ini.loginParam );
                }else
                    System.out.println("No FW_ENV.");
            }
            else if( code == 2 ){            
                apiManager.logout();
            }
            else if( code == 3 ){                
                listUser = ctrlUser.getUserList();
                TestJfmcPrint.printUserList(listUser);            
            }
            else if( code == 4 ){            
                user = TestJfmcInputStream.inputUserInformation(1);
                ctrlUser.addUser(user);            
            }
            else if( code == 5 ){            
                user = TestJfmcInputStream.inputUserInformation(2);
                ctrlUser.updateUser(user);
            }
            else if( code == 6 ){            
                user = TestJfmcInputStream.inputUserInformation(3);
                // Option 3 asks only for the user name, and the name is all that deleteUser
                // receives.
                ctrlUser.deleteUser(user.getUserName());
            }
            else if( code == 7 ){
                listDomain = new ArrayList<DomainParameter>();
                user = TestJfmcInputStream.inputUserInformation(3);
                System.out.println("------");
                System.out.println("User ["+user.getUserName()+"]");
                // The returned list replaces the empty list made two lines above.
                listDomain = ctrlUser.getRelatedDomainList(user.getUserName());
                TestJfmcPrint.printDomainList( listDomain );
            }
            
            // This is a separate if chain, so it runs after the user chain above, which no code 11
            // can enter.
            if( code == 11 ){
                listDomain = new ArrayList<DomainParameter>();
                listDomain = ctrlDomain.getDomainList();
                TestJfmcPrint.printDomainList( listDomain );
            }
        } catch (ManagerConnectivityException e) {
            System.out.println("Error ["+e.getMessage()+"]");
        }
        catch (FreeWayException ex) {
            System.out.println("Error ["+ex.getMessage()+"]");
        }
    }    
    
}
