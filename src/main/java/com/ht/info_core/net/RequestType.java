package com.ht.info_core.net;

/**
 * Keys that UrlUtil.getPath maps to endpoint paths. VERSION has no case there and maps to an empty
 * string, so give every new constant a case.
 */
public enum RequestType implements InsuRequestType{
    VERSION,
    CAMERA,
    VERIFICATIONCODEPIC,
    //-----------------
    LOGIN,LOGINOUT,
    drugs_patient_list, //列表接口
    drugs_content_list,//上传文件的具体内容  (注:文件记录id为空时调用此接口)
    drugs_drug_list,//智能搜药
    drugs_drug_listD,//搜药列表
    drugs_drug_listX,//搜药列表(名字模糊)
    drugs_drug,//智能搜药插入记录表
    drugs_drug_del,//删除搜药记录
    drugs_files_del,//删除上传的文件记录
    drugs_drug_update,//更新对应药品名字
    file_upload,//文件上传
    file_delete,//文件删除
    drugs_patient,//添加患者
    drugs_del, //删除患者和所有相关资料
    drugs_doctor,
    drugs_patient_getInfos, //获取患者资料相关
    drugs_patient_update,//修改患者信息
    drugs_doctor_update,//修改用药经历
    drugs_patient_del,//删除患者资料
    drugs_files,//添加或修改用药档案记录
    drugs_files_update, //更新文件记录时间
    drugs_files_list, //获取文件记录列表
    drugs_patient_getPatientInfos, //获取患者资料详情
    drugs_drug_getDrugByName,//添加列表里面的药品去修改库的药品的名字
    drugs_content,//修改或添加文件内容
    drugs_setIdentifier,//设置本患者的为默认账号
}
