package com.ht.info_core.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 注解解析器会扫描整个项目，如果发现这其中有使用 @GlideModule 注解进行注释的地方，就会就会去检查该注解的类
 * 是否有继承 AppGlideModule，如果有，在编译过程中就会自动创建一个名为 GlideApp 的工具类。
 */
@GlideModule
public class InsuGlideModel extends AppGlideModule {


}
