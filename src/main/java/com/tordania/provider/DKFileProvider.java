package com.tordania.provider;

import androidx.core.content.FileProvider;

/**
 * 文件共享类
 */
public class DKFileProvider extends FileProvider {
}
