/*
 * Marks year-group headers in a roster list and counts each group's members, mutating the entries
 * in place. Each entry is compared with the one before it.
 */
package com.bririvia.Model;

import android.text.TextUtils;

import com.android.appcommonlib.util.log.LogUtil;

import java.util.List;

public class RosterCountList {

	/**
	 * 处理获取到的名单数据，主要实现：
	 * 1.同一个年份显示一个标题
	 * 2.同一个年份提取年份的总数量
	 * 
	 */
	public List<Roster> getRosterList(List<Roster> rosters) {	
		
    	int startIndex = -1; //标志位
        int count = 0; //每年的数量

        String year = null;
        
        // An empty list skips the loop and is returned unchanged.
        for(int i = 0; i < rosters.size(); ++i) {
        	
        	Roster info = rosters.get(i);
        	
        	Roster previous = i > 0 ? rosters.get(i - 1) : null;
        	
        	// An entry joins the current group when the previous entry has a year and this entry's
        	// year is empty or equal to it. Trace with years [2019, 2019, 2020]. Index 0 becomes a
        	// header with count 1. Index 1 joins, making the count 2. Index 2 differs, so entry 0
        	// gets count 2 and entry 2 becomes a header with count 1.
        	if(previous != null && !TextUtils.isEmpty(previous.year)) {
        		year = previous.year;
        		
        		//同一个年份
        		if(info == null || TextUtils.isEmpty(info.year) || info.year.equals(year)) {
        			
        			//初始化名单，同时初始化标题
        			if(info != null) rosters.get(i).hasShow = false;
        			
        			//同一个年份，累加数量
        			++count;
        			
            		//最后一组名单，用来赋默认值
        			if(i == rosters.size() - 1) {
        				// The final group's total is written here because no later header would
        				// flush it.
        				rosters.get(startIndex).count = count;
        			}

        			//抛出该次循环，继续下一个循环
        			continue;
        		}
        	}

        	if(startIndex != i) {
	        	if (startIndex != -1) {
		        	LogUtil.log("prePosition=" + startIndex);
		        	// This flushes the finished group's total onto its header before starting a
		        	// new group.
		        	rosters.get(startIndex).count = count;
		    		LogUtil.log("mShowRosterList.get(prePosition).count=" + rosters.get(startIndex).count);
	        	}

	        	rosters.get(i).hasShow = true;
	        	
	        	//将下一个新的位置设置开始标志位
	        	startIndex = i;

        	}
        	
        	count = 1;
        		
    		//最后一组名单，用来赋默认值
    		if(i == rosters.size() - 1) {
    			
    			rosters.get(startIndex).count = count;
    		}

        }
    	

		// This is the same list object that was passed in, now carrying the updated hasShow and
		// count values.
		return rosters;
	}
}
