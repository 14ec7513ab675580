/*
 * Concrete database in which each DAO accessor returns the value of a LazyHolder. Each holder
 * wraps a DaoFactory built with this database and a byte tag. The override methods supply the
 * migrations, the table tracker, the open delegate and the DAO converter map that the parent class
 * asks for.
 */
package com.ralrofen.ship.clipboard.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.OpenDelegate;
import unnamed.SchemaMigration;
import unnamed.ClassRef;
import unnamed.TableTracker;
import unnamed.ClassRefs;
import unnamed.LazyHolder;
import unnamed.FolderDao;
import unnamed.DaoFactory;
import unnamed.ClipRepository;
import unnamed.EmptyValues;
import unnamed.AppDatabaseDelegate;
import unnamed.ClipDataSource;

public final class AppDatabase_Impl extends AppDatabase {
  public final LazyHolder clipDaoHolder;
  public final LazyHolder folderDaoHolder;
  public final LazyHolder tagDaoHolder;

  public AppDatabase_Impl() {
    clipDaoHolder = new LazyHolder(new DaoFactory(this, (byte) 0));
    folderDaoHolder = new LazyHolder(new DaoFactory(this, (byte) 1));
    tagDaoHolder = new LazyHolder(new DaoFactory(this, (byte) 2));
  }

  // Migrations 10 -> 11 and 14 -> 15 are declared in AppDatabase.
  @Override
  public final List getMigrations(LinkedHashMap map) {
    // Lists the consecutive steps 1→2 through 9→10 and 11→12 through 13→14, each with its own byte
    // tag; the map argument is not read.
    ArrayList list = new ArrayList<>();
    list.add(new SchemaMigration(1, 2, (byte) 15));
    list.add(new SchemaMigration(2, 3, (byte) 16));
    list.add(new SchemaMigration(3, 4, (byte) 17));
    list.add(new SchemaMigration(4, 5, (byte) 18));
    list.add(new SchemaMigration(5, 6, (byte) 19));
    list.add(new SchemaMigration(6, 7, (byte) 20));
    list.add(new SchemaMigration(7, 8, (byte) 21));
    list.add(new SchemaMigration(8, 9, (byte) 22));
    list.add(new SchemaMigration(9, 10, (byte) 23));
    list.add(new SchemaMigration(11, 12, (byte) 12));
    list.add(new SchemaMigration(12, 13, (byte) 13));
    list.add(new SchemaMigration(13, 14, (byte) 14));
    return list;
  }

  @Override
  public final TableTracker createTracker() {
    LinkedHashMap map = new LinkedHashMap<>();
    LinkedHashMap map1 = new LinkedHashMap<>();
    // The tracker covers the three table names Clip, Tag and Folder, with two new empty maps
    // passed alongside.
    return new TableTracker(this, map, map1, "Clip", "Tag", "Folder");
  }

  @Override
  public final OpenDelegate createOpenDelegate() {
    return new AppDatabaseDelegate(this);
  }

  @Override
  public final Set getRequiredSpecs() {
    // A new empty set is returned on each call.
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getDaoConverters() {
    // Each of the three DAO class references maps to the same shared EmptyValues.INSTANCE.
    final LinkedHashMap map = new LinkedHashMap<>();
    ClassRef clipDaoRef = ClassRefs.of(ClipRepository.class);
    EmptyValues none = EmptyValues.INSTANCE;
    map.put(clipDaoRef, none);
    map.put(ClassRefs.of(FolderDao.class), none);
    map.put(ClassRefs.of(ClipDataSource.class), none);
    return map;
  }

  @Override
  public final ClipRepository clipDao() {
    // The holder's value is untyped, hence the cast; holder 0 serves clipDao, holder 2 tagDao and
    // holder 1 folderDao.
    return (ClipRepository) clipDaoHolder.getValue();
  }

  @Override
  public final ClipDataSource tagDao() {
    return (ClipDataSource) tagDaoHolder.getValue();
  }

  @Override
  public final FolderDao folderDao() {
    return (FolderDao) folderDaoHolder.getValue();
  }
}
