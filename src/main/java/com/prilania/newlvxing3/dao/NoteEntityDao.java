/*
 * Room DAO for notes: it inserts one, deletes one by primary key, and lists every note in no given
 * order.
 */
package com.prilania.newlvxing3.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.prilania.newlvxing3.entitys.NoteEntity;

import java.util.List;

@Dao
public interface NoteEntityDao {

    @Insert
    void insert(NoteEntity entity);

    @Delete
    void delete(NoteEntity entity);

    @Query("SELECT * FROM NoteEntity")
    List<NoteEntity> queryAll();
}
