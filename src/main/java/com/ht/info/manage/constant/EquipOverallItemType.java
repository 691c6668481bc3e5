package com.ht.info.manage.constant;

/**
 * 设备整体状况
 */
public @interface EquipOverallItemType {
	//大的类型区分
	int BIG_SORT = 0;
	//基本信息
	int BASE_SORT = 1;
	//修理记录
	int REPAIR_SORT = 2;
	//部件设备
	int PART_SORT = 3;
	//设备档案
	int ARCHIVES_SORT = 4;
	//设备缺陷
	int DEFECT_SORT = 5;
	//保养工单
	int ORDER_SORT = 6;
	//监测数据
	int MONITOR_SORT = 7;
}
