/*
 * Supplies fixed brand name lists for three appliance categories. Each list ends with an "other"
 * entry.
 */
package com.lannevio.hs114_p.util;

public class BrandData {
	
	private static String[] applianceBrands;
	private static String[] airConditionerBrands;
	private static String[] tvBrands;
	
	public static String[] getApplianceBrands(){
		// A new array is built and stored on every call, so callers that change the returned array
		// do not affect the next call.
		applianceBrands = new String[]{"海尔", "西门子", "三洋", "小天鹅", "松下", "美的", "威力", "三星", "海信", "小鸭牌", "LG", "格兰仕", "其他"};
		return applianceBrands;
	}
	
	public static String[] getAirConditionerBrands(){
		airConditionerBrands = new String[]{"格力", "海尔", "TCL", "奥克斯", "志高", "大金", "海信", "格兰仕", "松下", "华凌", "JHS", "科龙", "富士通", "长虹", "三菱重工", "其他"};
		return airConditionerBrands;
	}
	
	public static String[] getTvBrands(){
		tvBrands = new String[]{"海信", "创维", "TCL", "三星", "乐视TV", "康佳", "长虹", "索尼", "夏普", "小米", "飞利浦", "LG", "海尔", "酷开", "统帅", "松下", "APC", "东芝", "其他"};
		return tvBrands;
	}
	
}
