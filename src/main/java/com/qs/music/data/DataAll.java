/*
 * Holds one object for each data group and creates each one the first time its getter runs; later
 * calls return the same object. Creating a group only opens its preferences store. None of the
 * getters calls load, so fields read from storage keep their Java defaults until the caller loads
 * that group.
 */
package com.qs.music.data;

public class DataAll {
    /**
     * Package-private and null until the matching getter first runs.
     */
    DataDoodle dataDoodle;
    DataMusicAll dataMusicAll;
    DataProfile dataProfile;
    DataShop dataShop;
    DataSound dataSound;
    DataUI dataUI;


    /**
     *  and here all the getters
     */

    public DataDoodle getDataDoodle(){
        if(dataDoodle == null)
            dataDoodle = new DataDoodle();
        return dataDoodle;
    }

    public DataMusicAll getDataMusicAll(){
        if(dataMusicAll== null)
            dataMusicAll = new DataMusicAll();
        return dataMusicAll;
    }

    public DataProfile getDataProfile(){
        if(dataProfile== null)
            dataProfile= new DataProfile();
        return dataProfile;
    }

    public DataShop getDataShop(){
        if(dataShop== null)
            dataShop= new DataShop();
        return dataShop;
    }

    public DataSound getDataSound(){
        if(dataSound== null)
            dataSound= new DataSound();
        return dataSound;
    }

    public DataUI getDataUI(){
        if(dataUI== null)
            dataUI= new DataUI();
        return dataUI;
    }

}
