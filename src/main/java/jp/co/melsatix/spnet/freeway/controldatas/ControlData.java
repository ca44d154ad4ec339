/*
 * Converts between a list of strings and the FreeWay form, in which each element is followed by
 * the delimiter from Defines.fwNull(). toFwStringData builds that form, and toFwArray splits raw
 * bytes back apart at the delimiter positions that Commons finds.
 */
package jp.co.melsatix.spnet.freeway.controldatas;

import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;

public class ControlData 
{
	/**
	 * 文字列の配列をFreeWayの形式 String + 0x00 として連結します。
	 * @param stringList 連結する文字列の配列。
	 * @return 連結された文字列。
	 */
	public String toFwStringData(List<String> stringList)
	{
		
		StringBuffer fwTmp = new StringBuffer();
		
		// The delimiter is appended after every element, including the last one, so an empty list
		// yields an empty string.
		for(int i=0; i<stringList.size(); i++)
		{
			fwTmp.append(stringList.get(i));
			fwTmp.append(Defines.fwNull());
		}
		
		return fwTmp.toString();
	}
	
	/**
	 * FreeWayのNULL区切りで連結されているバイトデータから
	 * 文字列の配列として取り出します。
	 * @param fwData 取り出すデータ。
	 * @return 取り出された文字列の配列。
	 */
	public List<Object> toFwArray(byte[] fwData)
	{
		int[] cnt = Commons.getSearchPointListOfByteArray(fwData, Defines.fwNull().getBytes());
		int start=0, end=0;
		int size = 0;
		// No delimiter at all means nothing is split, and the caller gets null rather than an
		// empty list.
		if(cnt == null)
		{
			size = 1;
			return null;
		}else
		{
			size = cnt.length;
		}
		
		List<Object> fwArray = new ArrayList<Object>();
		
		// Only bytes that end in a delimiter become elements, so any trailing bytes after the last
		// delimiter are dropped.
		for(int i=0; i<size; i++)
		{
			end = cnt[i];
			// 空の要素は区切り文字のみを取り出し、後でnullに置き換える
			if(start == end){
				end = end+1;
			}
			String data = new String(Commons.pickUpByteData(fwData, start, end-1));
			if(data.equals(Defines.fwNull()))
			{
				data = null;
			}
			
			fwArray.add(data);
			// The next element starts just past the delimiter that closed this one.
			start = cnt[i]+1;
		}
		
		return fwArray;
	}
}
