package jp.co.melsatix.spnet.freeway.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class Commons {
	
	/** 標準入力のリーダー。先読みした行を失わないよう、コンソールの入力はすべてこれから読む。 */
	public static final BufferedReader stdReader = new BufferedReader(new InputStreamReader(System.in));
	
	public static byte[] pickUpByteData(byte[] master, int first, int last){
		int copyCount = 0;
		int size = last - first + 1;
		if(size == 0) size = 1;
		byte[] copyData = new byte[size];
		
		for(int index = first; index <= last; index++){
			copyData[copyCount] = master[index];
			copyCount++;
		}
		return copyData;
	}
	
	public static byte[] replaceByteData(byte[] master, byte[] copy, int first, int last){
		int count = 0;
		for(int index = first; index <= last; index++){
			master[index] = copy[count];
			count++;
		}
		return master;
	}
	
	public static byte[] expandByteArray(byte[] master, int expand){
		byte buff[] = master;
		master = new byte[expand];
		for(int loop = 0; loop < buff.length; loop++)
			master[loop] = buff[loop];
		return master;
	}
	public static byte[] trimByteArray(byte[] master, int trim){
		byte buff[] = master;
		master = new byte[trim];
		
		for(int loop =0; loop < trim; loop++)
			master[loop] = buff[loop];
		return master;
	}
	
	public static int getByteSizeOfStringList(List<String> stringList){
		int size = 0;
		
		for(int index = 0; index < stringList.size(); index++){
			if(stringList.get(index) != null){
				byte[] buff = stringList.get(index).getBytes();
				size = size + buff.length;
			}
		}
		
		size = size + stringList.size();
		return size;

	}

	public static byte[] setMyLengthSendHeader(byte[] fwHeader){
		// ヘッダの 8～15 バイト目に全体長をゼロ埋めで書き込む
		byte[] len = Commons.toByteArrayWithZeroPadding(fwHeader.length, Defines.HEADER_LENGTHPART);
		return Commons.replaceByteData(fwHeader, len, Defines.HEADER_LENGTHPART, Defines.HEADER_LENGTHPART * 2 - 1);
	}
	
	public static byte[] toByteArrayWithZeroPadding(int number, int scale){
		byte[] data = new byte[scale];
		byte[] numberBytes = String.valueOf(number).getBytes();
		int len = data.length - numberBytes.length;

		int j = 0;
		for(int i = 0; i < data.length; i++){
			if(i < len)			data[i] = (byte)'0';
			else {
				data[i] = numberBytes[j];
				j++;
			}
		}
		return data;
	}

	public static String toStringString(String... strings){
		StringBuffer buffer = new StringBuffer();
		for(int i = 0; i < strings.length; i++)
			buffer.append(strings[i]);
		
		return buffer.toString();
	}
	
	public static int getSearchPointOfByteArray(byte[] master, byte[] search, int startSearchPoint){
		int match = 0;
		int findPoint = 0;
		for(int i = startSearchPoint; i < master.length; i++){
			if(search[0] == master[i]){
				match = 1;
				int loop = 1;
				for(int j = i+1; (loop < search.length) && (j < master.length); j++, loop++){
					if(search[loop] == master[j]){
						match++;
					} else {
						loop = search.length;
					}
				}
				if(match == search.length){
					findPoint = i;
					i = master.length;
				} else {
					match = 0;
				}
			} 
		}
		if(match == 0) findPoint = -1;
		return findPoint;
	}

	public static int[] getSearchPointListOfByteArray(byte[] master, byte[] search){
		ArrayList<Object> searchArray = new ArrayList<Object>();
		int[] searchList = null;

		int point = 0;
		while(point < master.length && point != -1){
			point = Commons.getSearchPointOfByteArray(master, search, point);
			if(point >= 0){
				searchArray.add(String.valueOf(point));
				point++;
			}
		}
		if(searchArray.size() <= 0) return null;
		searchList = new int[searchArray.size()];
		for(int loop = 0; loop < searchArray.size(); loop++)
			searchList[loop] = Integer.valueOf((String)searchArray.get(loop));
		return searchList;
	}
	
	public static byte[] changeByteArreyByCode(byte[] master ,String code){
		if(code.equals(Defines.SJIS)){
			master = Commons.changeByteArrayBySjis(master);
		}
		return master;
	}
	
	public static byte[] changeByteArrayBySjis(byte[] master){
		for(int i =0; i < master.length; i++){
			master[i] &= 0x00FF;
		}
		return master;
	}
	
	public static int toIntFromByteArray(byte[] master){
		boolean notNumber = false;
		for(int i = 0; (i) < master.length  &&  !notNumber; i++){
			if(master[i] < '0' || '9' < master[i]) notNumber = true;
		}
		if(notNumber) return 0;
		return Integer.valueOf(new String(master));
	}
	
	public static byte[] toUpperByteArray(byte[] master){
		char[] masterChar = new String(master).toCharArray();
		char[] workChar = new char[masterChar.length];
		
		for(int i = 0; i < masterChar.length; i++){
			char work = Character.toUpperCase(masterChar[i]);
			workChar[i] = work;
		}
		String workString = new String(workChar);
		return workString.getBytes();
	}
	
	public static byte[] getCopyByteArray(byte[] master){
		int arrayLength = master.length;
		byte[] copy = new byte[arrayLength];
		for(int i = 0; i < arrayLength; i++){
			copy[i] = master[i];
		}
		return copy;
	}

	public static boolean[] getCopyBooleanArray(boolean[] master){
		int arrayLength = master.length;
		boolean[] copy = new boolean[arrayLength];
		for(int i = 0; i < arrayLength; i++){
			copy[i] = master[i];
		}
		return copy;
	}
	
	
	/**
	 * 以下、デバッグ用	
	 */
    public static void printByteArray(byte[] data){
    	byte[] copy = new byte[data.length];
    	for(int i = 0; i < data.length; i++){
    		if(data[i] == '\u0000')	copy[i] = ',';
    		else 					copy[i] = data[i];
    	}
    	System.out.println("String Data");
    	System.out.println("[" + new String(copy) + "]");
    }
    
    public static void printList(List<Object> dataList){
    	for(int i = 0; i < dataList.size(); i++)
    		System.out.println("Data [" + (String)dataList.get(i) + "]");
    }
    
    public static void printListList(List<List<Object>> dataListList){
    	for(int i = 0; i < dataListList.size(); i++){
    		System.out.println("< " + i + " >");
    		printList(dataListList.get(i));
    	}
    }
    
    public static String getInputStream(){
    	BufferedReader bufReader = stdReader;
    	
    	try{
    		String input = bufReader.readLine();

    		System.out.println("");
			System.out.println("#------------------------------------");
    		System.out.println("");
    		
    		return input;
    	} catch(IOException e){
    		return null;
    	}
    }
    


}
