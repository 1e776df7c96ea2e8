package homehistory

import deps.FourDependencies
import app.homeandhistory.HistoryRepository

/** The home-and-history component factory (the root's home-and-history child helper reads it). */
class HomeAndHistoryComponentFactoryImpl(@JvmField val dependencies: FourDependencies) : HistoryRepository
