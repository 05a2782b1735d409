package com.tordania.main.ui.profile

import com.tordania.main.ui.profile.bean.ArchivesInfoBean

/** An archive's personal information was saved; [info] is the archive as saved. */
class ArchivesChangedEvent(val info: ArchivesInfoBean)
