-- Stand-in for the Version method: the published version number of a version file (LqHome_v.txt or LqHome_<companyid>_v.txt).
SELECT version
FROM versions
WHERE appname = :appname
